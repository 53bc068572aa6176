package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupChatReadRequest(
    @SerialName("chat_content_id") val messageId: Long
)
