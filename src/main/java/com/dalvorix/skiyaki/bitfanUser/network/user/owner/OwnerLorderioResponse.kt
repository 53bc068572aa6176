package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.Serializable

/**
 * Defaulting the field lets a body without "lorderio" still decode, yielding an empty detail.
 */
@Serializable
data class OwnerLorderioResponse(
    val lorderio: OwnerLorderioDetailResponse = OwnerLorderioDetailResponse(),
)
