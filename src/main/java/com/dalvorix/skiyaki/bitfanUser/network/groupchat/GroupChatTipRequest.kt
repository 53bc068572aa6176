/*
 * Models the JSON body for a group-chat tip paid with an app-store receipt: a message body at the
 * top level and a nested app_receipt object carrying the receipt, signature, currency, amount and
 * chatroom id.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupChatTipRequest(
    val body: String,
    @SerialName("app_receipt") val appReceipt: Receipt,
) {
    @Serializable
    data class Receipt (
        val receipt: String,
        val signature: String,
        val currency: String,
        @SerialName("original_amount") val originalAmount: Float,
        @SerialName("chatroom_id") val chatroomId: String,
    )

    companion object {
        /**
         * Builds the nested object in one call; groupChatId becomes chatroomId, so it is encoded
         * as chatroom_id inside app_receipt rather than at the top level.
         */
        fun createRequest(
            body: String,
            receipt: String,
            signature: String,
            currency: String,
            originalAmount: Float,
            groupChatId: String,
        ): GroupChatTipRequest {
            return GroupChatTipRequest(
                body = body,
                appReceipt = Receipt(
                    receipt = receipt,
                    signature = signature,
                    currency = currency,
                    originalAmount = originalAmount,
                    chatroomId = groupChatId,
                ),
            )
        }
    }
}
