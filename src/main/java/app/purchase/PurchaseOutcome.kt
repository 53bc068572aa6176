/*
 * Outcome of a subscription purchase: a transaction, or a status-coded error.
 */
package app.purchase

sealed class PurchaseOutcome {
    data class OutcomeSuccess(val transaction: SubscriptionTransaction) : PurchaseOutcome()
    data class OutcomeError(val error: PurchaseApiErrorWithCode) : PurchaseOutcome()
}
