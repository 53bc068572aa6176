/*
 * Decodes a list of comments with its meta block; if either key is missing, decoding falls back to
 * an empty list or a default MetaResponse.
 */
package com.dalvorix.skiyaki.bitfanUser.network.contents.comment

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class CommentsResponse(
    val comments: List<CommentDetailResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse()
)
