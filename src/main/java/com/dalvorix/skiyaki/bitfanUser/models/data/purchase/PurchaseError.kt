/*
 * Sealed group of purchase failures: one case wraps a PurchaseApiErrorWithCode and the other holds
 * a plain message string.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.purchase

import app.purchase.PurchaseApiErrorWithCode

sealed class PurchaseError : IllegalStateException() {

    data class PurchaseApiResulError(
        val error: PurchaseApiErrorWithCode,
    ) : PurchaseError()


    data class Message private constructor(
        val messageString: String
    ) : PurchaseError()


}
