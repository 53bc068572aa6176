/*
 * Holds one subscription transaction record. Identity, status, product, payment date, price,
 * currency and course code are fixed at construction. Order id, receipt, signature and purchase
 * token are overwritten by updatePurchaseDetails once a purchase completes. Reads go through
 * getter methods, and none exist for paidAt, price or currency. Equality and hashing cover all
 * eleven fields, mutable ones included.
 */
package app.purchase

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

/**
 * The internal constructor limits creation to this module.
 */
class SubscriptionTransaction internal constructor(
    private val identifier: String,
    private val status: TransactionStatus,
    private val productId: String,
    private var orderId: String,
    private var receipt: String,
    private var signature: String,
    private var purchaseToken: String,
    private val paidAt: AppDate,
    private val price: Float,
    private val currency: String,
    private val courseCode: String
) {
    fun getIdentifier(): String {
        return identifier
    }

    fun getStatus(): TransactionStatus {
        return status
    }

    fun isIdentifierEmpty(): Boolean {
        return identifier.isEmpty()
    }

    fun getProductId(): String {
        return productId
    }

    fun getReceipt(): String {
        return receipt
    }

    fun getSignature(): String {
        return signature
    }

    fun getCourseCode(): String {
        return courseCode
    }

    fun getPurchaseToken(): String {
        return purchaseToken
    }

    fun getOrderId(): String {
        return orderId
    }

    /**
     * Replaces all four purchase-derived fields together and leaves the other fields as
     * constructed.
     */
    fun updatePurchaseDetails(orderId: String, receipt: String, signature: String, purchaseToken: String) {
        this.orderId = orderId
        this.receipt = receipt
        this.signature = signature
        this.purchaseToken = purchaseToken
    }

    /**
     * Folds each field's hash in declaration order with the 31 multiplier over the same fields
     * equals compares; updating purchase details changes the result, so an instance already used
     * as a hash key or set member is no longer found under its old hash.
     */
    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + receipt.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + purchaseToken.hashCode()
        result = 31 * result + paidAt.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + courseCode.hashCode()
        return result
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SubscriptionTransaction) return false
        if (identifier != o.identifier) return false
        if (status != o.status) return false
        if (productId != o.productId) return false
        if (orderId != o.orderId) return false
        if (receipt != o.receipt) return false
        if (signature != o.signature) return false
        if (purchaseToken != o.purchaseToken) return false
        if (paidAt != o.paidAt) return false
        // Uses compareTo instead of ==, so NaN equals NaN and 0.0f differs from -0.0f, which stays
        // consistent with Float.hashCode.
        if (price.compareTo(o.price) != 0) return false
        if (currency != o.currency) return false
        if (courseCode != o.courseCode) return false
        return true
    }


    /**
     * Prints every field in declaration order, including receipt, signature and purchase token.
     */
    override fun toString(): String {
        return "SubscriptionTransaction(" +
            "identifier=" + identifier +
            ", status=" + status +
            ", productId=" + productId +
            ", orderId=" + orderId +
            ", receipt=" + receipt +
            ", signature=" + signature +
            ", purchaseToken=" + purchaseToken +
            ", paidAt=" + paidAt +
            ", price=" + price +
            ", currency=" + currency +
            ", courseCode=" + courseCode +
            ')'
    }
}
