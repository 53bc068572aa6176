package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.Serializable

/** A page of the chatrooms the current owner manages. */
@Serializable
data class GroupChatSettingsResponse(
    val chatrooms: List<GroupChatDetailResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse()
)
