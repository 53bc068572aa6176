/*
 * Decodes a follower list with a separate total count read from the total_count key; missing
 * fields become an empty list and zero.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowerAndCountResponse(
    val followers: List<RelatedUserResponse> = listOf(),
    @SerialName(value = "total_count")
    val totalCount: Int = 0
)
