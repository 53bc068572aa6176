/*
 * Serializable request body that carries a comment's text in a single "body" field.
 */
package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastPostCommentRequest(
    val body: String
)
