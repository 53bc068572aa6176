/*
 * Builds the JSON body for tipping during a broadcast. kotlinx.serialization encodes show_status,
 * body and a nested app_receipt object, renaming camelCase properties to snake_case keys. All
 * properties are private, so callers cannot read them back and only the serializer sees them.
 */
package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastTipRequest(
    @SerialName("show_status")
    private val showStatus: Boolean,
    private val body: String,
    @SerialName("app_receipt")
    private val appReceipt: Receipt
){
    companion object {
        /**
         * Takes the receipt fields flat and nests them into Receipt, so callers never construct
         * the inner class themselves.
         */
        fun createRequest(
            showStatus: Boolean,
            body: String,
            receipt: String,
            signature: String,
            currency: String,
            originalAmount: Float,
            urlToken: String,
        ): BroadcastTipRequest = BroadcastTipRequest(
            showStatus = showStatus,
            body = body,
            appReceipt = Receipt(
                receipt = receipt,
                signature = signature,
                currency = currency,
                originalAmount = originalAmount,
                urlToken = urlToken
            )
        )
    }

    /**
     * urlToken goes out under the key broadcasting_url_token.
     */
    @Serializable
    data class Receipt(
        private val receipt: String,
        private val signature: String,
        private val currency: String,
        @SerialName("original_amount")
        private val originalAmount: Float,
        @SerialName("broadcasting_url_token")
        private val urlToken: String
    )
}
