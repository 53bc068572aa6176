package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.Serializable

/**
 * グループチャットのアクションユーザー読み込みレスポンス
 * - members: メンバーユーザー
 * - meta: メタ情報
 * - owners: オーナーユーザー
 */
@Serializable
data class GroupChatActionUsersResponse(
    val members: List<GroupChatActionUserResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse(),
    val owners: List<GroupChatActionUserResponse> = emptyList()
)
