/*
 * Holds the app_product_code field of a receipt; a missing field decodes to an empty string.
 */
package com.dalvorix.skiyaki.bitfanUser.network.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionReceiptDetailResponse(
    @SerialName("app_product_code")
    val appProductCode: String = "",
)
