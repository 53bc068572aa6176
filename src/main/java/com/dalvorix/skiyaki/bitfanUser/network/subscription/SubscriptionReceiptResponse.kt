/*
 * Decodes the subscription_receipt object; if the key is missing, the detail defaults to an empty
 * product code.
 */
package com.dalvorix.skiyaki.bitfanUser.network.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionReceiptResponse(
    @SerialName("subscription_receipt")
    val subscriptionReceipt: SubscriptionReceiptDetailResponse = SubscriptionReceiptDetailResponse(),
)
