package com.dalvorix.skiyaki.bitfanUser.network.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unread count of the notices; a missing key reads as 0.
 */
@Serializable
data class NoticeUnreadCountResponse(
    @SerialName("unread_count")
    val unreadCount: Int = 0,
)
