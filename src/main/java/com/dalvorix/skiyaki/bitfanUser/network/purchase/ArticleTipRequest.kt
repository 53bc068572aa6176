/*
 * Defines a kotlinx.serialization request body holding a status flag, a text body and a nested
 * receipt object serialized under app_receipt. The secondary constructor takes the five receipt
 * values flat and wraps them in a Receipt.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArticleTipRequest(
    @SerialName("show_status") val showStatus: Boolean,
    val body: String,
    @SerialName("app_receipt") val appReceipt: Receipt
) {
    /**
     * Arguments pass to Receipt in declaration order, so swapping two String parameters here would
     * still compile but serialize the wrong values.
     */
    constructor(
        showStatus: Boolean,
        body: String,
        receipt: String,
        signature: String,
        currency: String,
        originalAmount: Float,
        feedContentId: String
    ) : this(
        showStatus,
        body,
        Receipt(
            receipt,
            signature,
            currency,
            originalAmount,
            feedContentId
        )
    )

    /**
     * Only originalAmount and feedContentId are renamed to snake_case keys; receipt, signature and
     * currency keep their property names as JSON keys.
     */
    @Serializable
    data class Receipt(
        val receipt: String,
        val signature: String,
        val currency: String,
        @SerialName("original_amount") val originalAmount: Float,
        @SerialName("feed_content_id") val feedContentId: String
    )
}
