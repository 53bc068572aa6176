package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.Serializable

/** One chatroom, as the single-chatroom endpoints answer it. */
@Serializable
data class GroupChatResponse(
    val chatroom: GroupChatDetailResponse = GroupChatDetailResponse()
)
