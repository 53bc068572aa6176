/*
 * Defines the serializable body of a purchase request that carries only a receipt and its
 * signature, nested under an app_receipt object.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 未登録タイプの購入リクエスト
 *
 */
@Serializable
data class UnknownPurchaseRequest(
    @SerialName("app_receipt")
    val appReceipt: Receipt
) {
    companion object {

        /**
         * 独自のファクトリーメソッド
         */
        fun createFromReceipt(receipt: String, signature: String): UnknownPurchaseRequest {
            return UnknownPurchaseRequest(Receipt(receipt, signature))
        }
    }

    /**
     * This Receipt has no currency or course id, so it cannot be swapped with
     * SubscriptionRequest.Receipt even though both share the same name.
     */
    @Serializable
    data class Receipt(
        @SerialName("receipt")
        val receipt: String,
        @SerialName("signature")
        val signature: String
    )
}
