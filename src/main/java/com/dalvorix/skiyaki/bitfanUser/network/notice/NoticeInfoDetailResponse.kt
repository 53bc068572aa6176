/*
 * Decodes one notice entry with kotlinx.serialization, mapping snake_case JSON keys onto
 * properties through @SerialName; each property has a default, so an absent key decodes to that
 * default rather than failing.
 */
package com.dalvorix.skiyaki.bitfanUser.network.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent ids and heart count become -1, chatroom id becomes 0, strings become empty and direct
 * message info becomes null.
 */
@Serializable
data class NoticeInfoDetailResponse(
    val id: Long = -1L,
    val type: String = "",
    @SerialName("feed_content_id")
    val feedContentId: Long = -1L,
    @SerialName("chat_content_id")
    val chatContentId: Long = -1L,
    @SerialName("target_stock_code")
    val targetStockCode: String = "",
    @SerialName("chatroom_id")
    val chatroomId: Long = 0L,
    @SerialName("created_at")
    val createdAt: String = "",
    @SerialName("already_read")
    val alreadyRead: Boolean = false,

    @SerialName("heart_count")
    val heartCount: Int = -1,
    @SerialName("has_comment")
    val hasComment: Boolean = false,
    @SerialName("origin_user")
    val origin: NoticeOriginResponse = NoticeOriginResponse(),
    @SerialName("direct_message_infos")
    val directMessageInfo: DirectMessageInfoResponse? = null,
)
