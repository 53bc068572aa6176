package com.dalvorix.skiyaki.bitfanUser.network.user.lorderio

import kotlinx.serialization.Serializable

/**
 * A missing "lorderio" key decodes to an empty LorderioDetailResponse rather than failing.
 */
@Serializable
data class LorderioResponse(
    val lorderio: LorderioDetailResponse = LorderioDetailResponse(),
)
