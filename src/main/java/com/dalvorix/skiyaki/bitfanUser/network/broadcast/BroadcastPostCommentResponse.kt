/*
 * Decodes a response whose "broadcasting_comment" object maps to the comment property.
 */
package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastPostCommentResponse(
    @SerialName(value = "broadcasting_comment")
    val comment: BroadcastCommentResponse
)
