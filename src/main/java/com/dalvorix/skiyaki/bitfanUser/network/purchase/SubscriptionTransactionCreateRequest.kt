/*
 * Defines a kotlinx.serialization request body that nests one purchase record under the
 * "google_transaction" key, with snake_case JSON names set by @SerialName. Callers build it
 * through the companion create function, which copies its arguments into Transaction and fixes
 * quantity at 1.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.SerialName

/**
 * The outer object has a single key, so the encoded JSON has the shape {"google_transaction":
 * {"product_id": ..., ...}}.
 */
@kotlinx.serialization.Serializable
data class SubscriptionTransactionCreateRequest(
    @SerialName("google_transaction")
    val googleTransaction: Transaction
) {
    /**
     * No property has a default value, so decoding requires every key to be present.
     */
    @kotlinx.serialization.Serializable
    data class Transaction(
        @SerialName("product_id")
        val productId: String,
        @SerialName("amount")
        val amount: Float,
        @SerialName("currency")
        val currency: String,
        @SerialName("quantity")
        val quantity: Int,
        @SerialName("stock_code")
        val stockCode: String,
        @SerialName("disclosure_scope_code")
        val disclosureScopeCode: String,
    )

    companion object {
        // 購入情報とstockCodeを受け取り、リクエストボディのDTOを構築
        fun create(
            productId: String,
            amount: Float,
            currency: String,
            stockCode: String,
            disclosureScopeCode: String,
        ): SubscriptionTransactionCreateRequest {
            // Quantity is always 1 here, so one call describes a single unit; another count needs
            // a Transaction built directly.
            return SubscriptionTransactionCreateRequest(
                googleTransaction = Transaction(
                    productId = productId,
                    amount = amount,
                    currency = currency,
                    quantity = 1,
                    stockCode = stockCode,
                    disclosureScopeCode = disclosureScopeCode
                )
            )
        }
    }
}
