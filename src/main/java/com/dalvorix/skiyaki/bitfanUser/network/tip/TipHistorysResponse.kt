/*
 * Decodes a page of tip histories, together with paging meta, from JSON.
 */
package com.dalvorix.skiyaki.bitfanUser.network.tip

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing histories key gives an empty list, and a missing meta key gives a default
 * MetaResponse.
 */
@Serializable
data class TipHistorysResponse(
    @SerialName("histories")
    val historys: List<TipHistoryDetailResponse> = listOf(),

    val meta: MetaResponse = MetaResponse()
)
