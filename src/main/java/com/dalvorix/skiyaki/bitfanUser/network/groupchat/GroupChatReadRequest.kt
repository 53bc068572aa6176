package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The read position: the latest chat content the member has seen. */
@Serializable
data class GroupChatReadRequest(
    @SerialName("latest_read_chat_content_id")
    val latestReadChatContentId: Long
)
