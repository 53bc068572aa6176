/*
 * Holds a decoded list of group chat rooms together with the response metadata.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to an empty list and a default MetaResponse instead of failing.
 */
@Serializable
data class GroupChatsResponse(
    val chatrooms: List<GroupChatDetailResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse()
)
