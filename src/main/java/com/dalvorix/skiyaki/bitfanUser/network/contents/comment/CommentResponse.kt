/*
 * Decodes a single-comment reply; if the comment key is absent, a default-built
 * CommentDetailResponse is used instead of failing.
 */
package com.dalvorix.skiyaki.bitfanUser.network.contents.comment

import kotlinx.serialization.Serializable

@Serializable
internal data class CommentResponse(
    val comment: CommentDetailResponse = CommentDetailResponse()
)
