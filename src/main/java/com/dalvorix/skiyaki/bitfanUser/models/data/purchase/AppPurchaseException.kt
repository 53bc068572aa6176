/*
 * Exception that carries a billing response code and builds its text from a title, the code and an
 * optional detail message. The second constructor takes both the code and the debug message from a
 * Play Billing BillingResult.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.purchase

import com.android.billingclient.api.BillingResult

class AppPurchaseException(
    val responseCode: Int,
    title: String,
    message: String = ""
) : Exception(
    format(responseCode, title, message)
) {

    constructor(
        billingResult: BillingResult,
        title: String
    ) : this(
        responseCode = billingResult.responseCode,
        title = title,
        message = billingResult.debugMessage
    )


    companion object {
        fun format(
            responseCode: Int,
            title: String,
            message: String
        ): String {
            // An empty message is left out of the joined text
            val parts = listOfNotNull(
                "$title:",
                "responseCode=$responseCode",
                message.isEmpty().not().let { if (it) "message={$message}" else null },
            )
            // For example, title "Buy", code 7 and message "x" give "Buy: responseCode=7
            // message={x}"; with an empty message the text is "Buy: responseCode=7".
            return parts.joinToString(" ")
        }

    }
}
