package app.purchase

/**
 * Like PurchaseResult, but for subscription transactions.
 */
sealed class PurchaseOutcome {
    data class Success(val transaction: SubscriptionTransaction) : PurchaseOutcome()
    data class Error(val error: PurchaseApiErrorWithCode) : PurchaseOutcome()
}
