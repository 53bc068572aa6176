/*
 * Builds the JSON body that reports a paid Google transaction: one object under the key
 * google_transaction, holding order id, receipt, signature and purchase token. Callers pass four
 * strings to create, which wraps them in the nested Transaction. kotlinx.serialization then writes
 * the fields with the snake_case names given by SerialName.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseTransactionPaidRequest(
    @SerialName("google_transaction") val googleTransaction: Transaction
) {
    companion object {
        fun create(
            orderId: String,
            receipt: String,
            signature: String,
            purchaseToken: String
        ) = PurchaseTransactionPaidRequest(
            googleTransaction = Transaction(
                orderId = orderId,
                receipt = receipt,
                signature = signature,
                purchaseToken = purchaseToken
            )
        )
    }
    @Serializable
    data class Transaction(
        @SerialName("order_id") val orderId: String,
        @SerialName("receipt") val receipt: String,
        @SerialName("signature") val signature: String,
        @SerialName("purchase_token") val purchaseToken: String,
    )
}
