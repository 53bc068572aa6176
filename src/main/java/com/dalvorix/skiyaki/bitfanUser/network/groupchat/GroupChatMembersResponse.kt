/*
 * Decodes a group chat member list split into members and owners, with each entry a
 * GroupChatMemberDetailResponse, plus meta information.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.Serializable

/**
 * Absent lists decode as empty lists.
 */
@Serializable
data class GroupChatMembersResponse(
    val members: List<GroupChatMemberDetailResponse> = emptyList(),
    val owners: List<GroupChatMemberDetailResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse(),
)
