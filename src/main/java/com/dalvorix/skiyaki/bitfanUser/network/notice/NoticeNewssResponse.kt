/*
 * Decodes a notice list: the notifications array fills newss alongside meta, and both fall back to
 * empty defaults when absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.notice

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeNewssResponse(
    @SerialName("notifications")
    val newss: List<NoticeNewsDetailResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse()
)
