/*
 * Result of a shot purchase: a transaction, or a status-coded error.
 */
package app.purchase

sealed class PurchaseResult {
    data class SuccessResult(val transaction: ShotTransaction) : PurchaseResult()
    data class ErrorResult(val error: PurchaseApiErrorWithCode) : PurchaseResult()
}
