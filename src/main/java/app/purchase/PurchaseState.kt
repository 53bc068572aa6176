/*
 * Closed set of states for a shot purchase flow, with checks for the error, retry and success
 * cases.
 */
package app.purchase

sealed class PurchaseState {
    data object RequirePlayStoreState : PurchaseState()
    data object PendingState : PurchaseState()
    data object CanceledState : PurchaseState()

    /**
     * tipCount is a constructor var, so it takes part in equals and can be changed after creation.
     */
    data class SuccessState(
        val data: ShotPurchaseFlowData,
        var tipCount: Int = 0
    ) : PurchaseState()

    data class ErrorState(val message: String) : PurchaseState()

    /**
     * Holds the flow data and the ShotPurchaseMode step where a retry should start.
     */
    data class RequireRetryState(
        val data: ShotPurchaseFlowData,
        val retryStartPosition: ShotPurchaseMode
    ) : PurchaseState()

    fun isError(): Boolean {
        return this is ErrorState
    }

    fun isRequireRetry(): Boolean {
        return this is RequireRetryState
    }

    fun isSuccess(): Boolean {
        return this is SuccessState
    }
}
