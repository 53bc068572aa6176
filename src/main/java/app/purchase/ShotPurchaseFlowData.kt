/*
 * Bundles a shot transaction with its Play Billing product details and copies a Purchase's
 * identifiers into that transaction.
 */
package app.purchase

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails

data class ShotPurchaseFlowData(
    val transaction: ShotTransaction,
    val productDetail: ProductDetails
) {
    /**
     * Changes the shared transaction in place, and a null orderId becomes an empty string.
     */
    fun applyPurchase(purchase: Purchase) {
        transaction.updatePurchaseDetails(
            orderId = purchase.orderId ?: "",
            receipt = purchase.originalJson,
            signature = purchase.signature,
            purchaseToken = purchase.purchaseToken
        )
    }
}
