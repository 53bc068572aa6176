/*
 * Decodes follower entries from the user_stock_points key together with meta data, and each falls
 * back to a default instance when missing.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowerResponse(
    @SerialName(value = "user_stock_points")
    val userStockPoints: List<FollowerDetailResponse> = listOf(),
    val meta: MetaResponse = MetaResponse()
)
