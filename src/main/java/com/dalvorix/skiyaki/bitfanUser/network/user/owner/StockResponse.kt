/*
 * Wraps a decoded stock detail; a missing stock key yields StockDetailResponse() defaults.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.Serializable

@Serializable
data class StockResponse(
    val stock: StockDetailResponse = StockDetailResponse()
)
