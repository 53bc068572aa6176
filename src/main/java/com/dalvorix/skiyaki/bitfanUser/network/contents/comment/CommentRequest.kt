/*
 * Holds the comment text sent to the server, with optional feed comment and reply ids sent under
 * snake_case JSON keys.
 */
package com.dalvorix.skiyaki.bitfanUser.network.contents.comment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both ids are nullable but have no default, so every caller must pass them, even as null.
 */
@Serializable
internal data class CommentRequest(
    val body: String,
    @SerialName("feed_comment_id") val feedCommentId: Long?,
    @SerialName("reply_id") val replyId: Long?
)
