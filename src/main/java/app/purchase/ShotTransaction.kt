/*
 * Describes one shot purchase transaction: fixed fields set at creation, plus four billing fields
 * that can be overwritten later.
 */
package app.purchase

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

data class ShotTransaction(
    val identifier: String,
    val status: TransactionStatus,
    val targetType: TargetType,
    val targetId: Long,
    val productId: String,
    var orderId: String,
    var receipt: String,
    var signature: String,
    var purchaseToken: String,
    val paidAt: AppDate,
    val price: Float,
    val currency: String,
    val showStatus: Boolean,
    val body: String
) {
    /**
     * Overwrites all four billing fields at once. ShotPurchaseFlowData.applyPurchase calls it with
     * the values from a Play Billing Purchase.
     */
    fun updatePurchaseDetails(
        orderId: String,
        receipt: String,
        signature: String,
        purchaseToken: String
    ) {
        this.orderId = orderId
        this.receipt = receipt
        this.signature = signature
        this.purchaseToken = purchaseToken
    }

    fun isIdentifierEmpty(): Boolean {
        return identifier.isEmpty()
    }
}
