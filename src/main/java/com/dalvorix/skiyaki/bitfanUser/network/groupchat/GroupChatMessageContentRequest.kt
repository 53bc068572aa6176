/*
 * Holds a group chat message's text, mentions and link entries for kotlinx serialization, with the
 * replied-to id sent as reply_id.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupChatMessageContentRequest(
    val body: String,
    @SerialName("reply_id")
    val replyId: Long?,
    val mentions: List<GroupChatMessageMentionRequest>,
    val links: List<GroupChatMessageOgpRequest>
)
