package app.purchase

sealed class PurchaseState {
    data object RequirePlayStore : PurchaseState()
    data object Pending : PurchaseState()
    data object Canceled : PurchaseState()

    data class Success(
        val data: ShotPurchaseFlowData,
        var tipCount: Int = 0
    ) : PurchaseState()

    data class Error(val message: String) : PurchaseState()

    /**
     * Carries the flow data and the mode to resume from.
     */
    data class RequireRetry(
        val data: ShotPurchaseFlowData,
        val retryStartPosition: ShotPurchaseMode
    ) : PurchaseState()

    fun isError(): Boolean {
        return this is Error
    }

    fun isRequireRetry(): Boolean {
        return this is RequireRetry
    }

    fun isSuccess(): Boolean {
        return this is Success
    }
}
