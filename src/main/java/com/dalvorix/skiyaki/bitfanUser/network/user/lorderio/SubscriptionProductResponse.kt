/*
 * Wraps one subscription product detail under the subscription_product JSON key.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.lorderio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key yields a default detail with an empty id and onHold false.
 */
@Serializable
data class SubscriptionProductResponse(
    @SerialName("subscription_product")
    val subscriptionProduct: SubscriptionProductDetailResponse = SubscriptionProductDetailResponse(),
)
