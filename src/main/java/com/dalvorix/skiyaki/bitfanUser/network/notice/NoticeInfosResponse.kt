/*
 * Deserializes the list under "notification_messages" together with a meta object; missing keys
 * give an empty list and a default meta.
 */
package com.dalvorix.skiyaki.bitfanUser.network.notice

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike its sibling responses, this is a plain class, so no equals, hashCode or copy is
 * generated.
 */
@Serializable
class NoticeInfosResponse(
    @SerialName("notification_messages")
    val notices: List<NoticeInfoDetailResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse(),
)
