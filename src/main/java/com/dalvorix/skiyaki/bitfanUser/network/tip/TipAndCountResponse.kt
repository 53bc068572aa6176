/*
 * Decodes a list of related users with a total count, read from the "total_count" key rather than
 * derived from the list's size.
 */
package com.dalvorix.skiyaki.bitfanUser.network.tip

import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TipAndCountResponse(
    val users: List<RelatedUserResponse> = listOf(),
    @SerialName("total_count")
    val totalCount: Int = 0
)
