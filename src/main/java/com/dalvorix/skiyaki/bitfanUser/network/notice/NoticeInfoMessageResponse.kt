/*
 * Reads one message detail from the JSON key "notification_message"; if the key is absent, a
 * default-constructed detail is used.
 */
package com.dalvorix.skiyaki.bitfanUser.network.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeInfoMessageResponse(
    @SerialName("notification_message")
    val message: NoticeInfoMessageDetailResponse = NoticeInfoMessageDetailResponse(),
)
