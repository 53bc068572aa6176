/*
 * Builds the JSON body that creates a shot transaction, nested under google_transaction in the
 * same way as the paid request. The companion create takes the purchase details and fills the
 * nested Transaction, which kotlinx.serialization writes with snake_case keys.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShotTransactionCreateRequest(
    @SerialName("google_transaction") val googleTransaction: Transaction
) {
    companion object {
        /**
         * create always sets quantity to 1, so each request built here covers a single unit. Any
         * other count needs the public Transaction constructor.
         */
        fun create(
            productId: String,
            amount: Float,
            currency: String,
            targetType: String,
            stockCode: String,
            targetId: Long,
            showStatus: Boolean,
            body: String
        ) = ShotTransactionCreateRequest(
            googleTransaction = Transaction(
                productId = productId,
                amount = amount,
                currency = currency,
                quantity = 1,
                targetType = targetType,
                stockCode = stockCode,
                targetId = targetId,
                showStatus = showStatus,
                body = body
            )
        )
    }
    /**
     * amount is a Float, so it is written as a JSON number, not a quoted string.
     */
    @Serializable
    data class Transaction(
        @SerialName("product_id") val productId: String,
        @SerialName("amount") val amount: Float,
        @SerialName("currency") val currency: String,
        @SerialName("quantity") val quantity: Int,
        @SerialName("target_type") val targetType: String,
        @SerialName("stock_code") val stockCode: String,
        @SerialName("target_id") val targetId: Long,
        @SerialName("show_status") val showStatus: Boolean,
        @SerialName("body") val body: String
    )
}
