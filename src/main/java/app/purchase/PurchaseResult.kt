package app.purchase

/**
 * Outcome of a shot purchase API call: a transaction or a coded error.
 */
sealed class PurchaseResult {
    data class Success(val transaction: ShotTransaction) : PurchaseResult()
    data class Error(val error: PurchaseApiErrorWithCode) : PurchaseResult()
}
