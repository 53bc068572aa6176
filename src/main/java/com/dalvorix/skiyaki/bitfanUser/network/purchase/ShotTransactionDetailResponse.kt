/*
 * Models one transaction record decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to camelCase properties through SerialName. Each property has a default, so missing keys decode
 * to empty strings, zero or false rather than failing.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShotTransactionDetailResponse(
    val identifier: String = "",
    val status: String = "",
    @SerialName("target_type")
    val targetType: String = "",
    @SerialName("target_id")
    val targetId: Long = 0L,
    @SerialName("extended_data")
    val extendedData: ExpandedData = ExpandedData(),
    @SerialName("product_id")
    val productId: String = "",
    @SerialName("order_id")
    val orderId: String = "",
    val signature: String = "",
    @SerialName("purchase_token")
    val purchaseToken: String = "",
    @SerialName("paid_at")
    val paidAt: String = "",
    val amount: Float = 0F,
    val currency: String = "",
) {
    /**
     * Decoded from the extended_data object; when that key is absent, the parent falls back to an
     * instance with empty body and false showStatus.
     */
    @Serializable
    data class ExpandedData(
        val body: String = "",
        @SerialName("show_status")
        val showStatus: Boolean = false,
    )
}
