package com.dalvorix.skiyaki.bitfanUser.network.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeUnreadCountResponse(
    @SerialName("unread_count") val unreadCount: Int = 0
)
