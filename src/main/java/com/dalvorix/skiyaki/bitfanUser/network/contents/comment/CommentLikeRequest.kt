/*
 * Serializable pair of a target id and type, written under the keys target_id and target_type.
 */
package com.dalvorix.skiyaki.bitfanUser.network.contents.comment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both are required when constructing or decoding.
 */
@Serializable
data class CommentLikeRequest(
    @SerialName("target_id")
    val commentId: Long,
    @SerialName("target_type")
    val targetType: String
)
