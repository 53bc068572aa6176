/*
 * Serializable request body pairing a message type string with a list of content items.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.Serializable

@Serializable
data class GroupChatMessageRequest(
    val type: String,
    val contents: List<GroupChatMessageContentRequest>
)
