/*
 * Decodes the "broadcasting" object, defaulting to BroadcastDetailResponse() when that key is
 * missing.
 */
package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastResponse(
    val broadcasting: BroadcastDetailResponse = BroadcastDetailResponse()
)
