/*
 * Holds decoded fanclub entries alongside their MetaResponse metadata.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.lorderio

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to an empty list and a default MetaResponse instead of failing.
 */
@Serializable
data class FanclubsResponse(
    val fanclubs: List<LorderioDetailResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse(),
)
