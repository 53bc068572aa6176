/*
 * Unwraps the top-level transaction key; if it is absent, every detail field takes its default.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionTransactionResponse(
    val transaction: SubscriptionTransactionDetailResponse = SubscriptionTransactionDetailResponse()
)
