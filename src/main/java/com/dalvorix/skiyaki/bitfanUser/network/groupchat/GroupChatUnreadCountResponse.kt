package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The unread messages of all of a stock's chatrooms together. */
@Serializable
data class GroupChatUnreadCountResponse(
    @SerialName("unread_count")
    val unreadCount: Int = 0
)
