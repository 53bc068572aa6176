/*
 * Decodes a broadcast list plus meta. Absent keys fall back to an empty list and a default
 * MetaResponse.
 */
package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastsResponse(
    val broadcastings: List<BroadcastDetailResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse()
)
