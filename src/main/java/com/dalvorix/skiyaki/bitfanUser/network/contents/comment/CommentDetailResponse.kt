package com.dalvorix.skiyaki.bitfanUser.network.contents.comment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//コメント詳細
@Serializable
data class CommentDetailResponse(
    val id: Long = -1,
    val user: RelatedUserResponse = RelatedUserResponse(),
    @SerialName("sanitized_body")
    val sanitizedBody: String = "",
    val comments: List<CommentDetailResponse> = listOf(),
    @SerialName("reply")
    val replyFromUser: ReplyFromUserResponse? = null,
    @SerialName("created_at")
    val createdAt: String = "",
    // お気に入りの数
    @SerialName("favorite_count")
    val favoriteCount: Int = 0,
    //自分がお気に入りにしているかどうか(true: お気に入りにしている, false: していない)
    @SerialName("favorite_flag")
    val favoriteFlag: Boolean = false,
    // お気に入りにしたユーザー
    @SerialName("favorite_owners")
    val favoriteOwners : List<RelatedUserResponse> = listOf(),
    @SerialName("own_flag")
    val ownFlag: Boolean = false,
    @SerialName("owner_flag")
    val ownerFlag: Boolean = false,
    @SerialName("class_name")
    val className: String = "",
)
