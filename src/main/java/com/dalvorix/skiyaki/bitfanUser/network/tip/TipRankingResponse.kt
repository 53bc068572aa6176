/*
 * Decodes a ranking list of TipRankingDetailResponse entries, together with paging meta.
 */
package com.dalvorix.skiyaki.bitfanUser.network.tip

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list is read from the JSON key ranking, and missing keys give an empty list and a default
 * meta.
 */
@Serializable
data class TipRankingResponse(
    @SerialName("ranking")
    val rankings: List<TipRankingDetailResponse> = listOf(),

    val meta: MetaResponse = MetaResponse()
)
