/*
 * Binds a subscription transaction to its Play Billing product details and copies a completed
 * purchase's details into that transaction.
 */
package app.purchase

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails

data class SubscriptionPurchaseFlowData (
    val transaction: SubscriptionTransaction,
    val productDetail: ProductDetails
) {
    fun applyPurchase(purchase: Purchase) {
        // Mutates the held transaction in place, and a null order id is stored as an empty string.
        transaction.updatePurchaseDetails(
            orderId = purchase.orderId ?: "",
            receipt = purchase.originalJson,
            signature = purchase.signature,
            purchaseToken = purchase.purchaseToken
        )
    }
}
