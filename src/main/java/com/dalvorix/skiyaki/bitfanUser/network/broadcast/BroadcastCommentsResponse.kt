/*
 * Wraps broadcast comments, read from the broadcasting_comments key, with a meta block; absent
 * keys yield an empty list and a default meta.
 */
package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastCommentsResponse(
    @SerialName("broadcasting_comments")
    val comments: List<BroadcastCommentResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse(),
)
