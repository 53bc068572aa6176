/*
 * Serializable wrapper around one chat message; when the chat field is absent, decoding falls back
 * to a default-constructed detail object.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.Serializable

@Serializable
data class GroupChatMessageResponse(
    val chat: GroupChatMessageDetailResponse = GroupChatMessageDetailResponse()
)
