/*
 * Wraps the message detail read from the chat_content key, which becomes null when that key is
 * missing or null.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupChatMessageContentResponse(
    @SerialName("chat_content")
    val chatContent: GroupChatMessageContentDetailResponse? = null
)
