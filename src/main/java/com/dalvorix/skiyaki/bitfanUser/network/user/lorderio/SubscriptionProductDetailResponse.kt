/*
 * Maps the snake_case keys long_product_id and on_hold onto camelCase properties.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.lorderio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys default to an empty product id and onHold false.
 */
@Serializable
data class SubscriptionProductDetailResponse(
    @SerialName("long_product_id")
    val longProductId: String = "",
    @SerialName("on_hold")
    val onHold: Boolean = false,
)
