package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.Serializable

@Serializable
data class GroupChatResponse(
    val chatroom: GroupChatDetailResponse = GroupChatDetailResponse()
)
