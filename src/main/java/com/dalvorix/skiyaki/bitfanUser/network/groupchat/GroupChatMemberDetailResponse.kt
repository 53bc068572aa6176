/*
 * One decoded group chat member: its related user, its mute state and two owner-role flags.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to their defaults, so absent flags decode as false.
 */
@Serializable
class GroupChatMemberDetailResponse(
    val user: RelatedUserResponse = RelatedUserResponse(),
    val muted: Boolean = false,
    @SerialName("primary_owner_flag")
    val primaryOwnerFlag: Boolean = false,
    @SerialName("subowner_flag")
    val subownerFlag: Boolean = false,
)
