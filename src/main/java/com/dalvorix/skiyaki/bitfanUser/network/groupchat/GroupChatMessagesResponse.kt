/*
 * Serializable response pairing a list of chat messages with a meta object; when a field is
 * absent, decoding uses an empty list or a default meta object instead of failing.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.Serializable

@Serializable
data class GroupChatMessagesResponse(
    val chats: List<GroupChatMessageDetailResponse> = emptyList(),
    val meta: GroupChatMessageMetaResponse = GroupChatMessageMetaResponse()
)
