/*
 * Serializes one mention as to_user_id and sequence. Both fields are required because neither has
 * a default.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupChatMessageMentionRequest(
    @SerialName("to_user_id")
    val toUserId: Long,
    val sequence: Int
)
