/*
 * Wraps a list of soft-ban detail entries for kotlinx.serialization decoding.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.Serializable

/**
 * If "blocks" is absent, it decodes as an empty list.
 */
@Serializable
data class SoftBanResponse(
    val blocks: List<SoftBanDetailResponse> = emptyList(),
)
