/*
 * Describes one subscription transaction as kotlinx.serialization decodes it, with @SerialName
 * mapping snake_case JSON keys to properties; every property has a default, so an absent key
 * yields an empty string, zero or an empty nested object.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionTransactionDetailResponse(
    val identifier: String = "",
    val status: String = "",
    @SerialName("extended_data") val extendedData: ExpandedData = ExpandedData(),
    @SerialName("product_id") val productId: String = "",
    @SerialName("order_id") val orderId: String = "",
    val signature: String = "",
    @SerialName("purchase_token") val purchaseToken: String = "",
    @SerialName("paid_at") val paidAt: String = "",
    val amount: Float = 0.0f,
    val currency: String = "",
) {
    /**
     * Holds the extended_data block; its one field also defaults to empty, so a missing block and
     * a missing key both decode to an empty code.
     */
    @Serializable
    data class ExpandedData(
        @SerialName("disclosure_scope_code") val disclosureScopeCode: String = "",
    )
}
