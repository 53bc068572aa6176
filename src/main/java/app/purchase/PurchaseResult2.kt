/*
 * Models a purchase flow's outcome as a closed set of cases: success and retry carry the flow
 * data, and error carries a message.
 */
package app.purchase

sealed class PurchaseResult2 {
    /**
     * Only Error sets isError and only Success sets isSuccess, so RequireRetry, RequirePlayStore
     * and Canceled leave both flags false.
     */
    val isError: Boolean get() = this is Error
    val isSuccess: Boolean get() = this is Success

    data class Success(val data: SubscriptionPurchaseFlowData): PurchaseResult2()
    data class RequireRetry(
        val data: SubscriptionPurchaseFlowData,
        val retryStartPosition: RetryStartPosition,
    ) : PurchaseResult2()
    data object RequirePlayStore: PurchaseResult2()
    data class Error(val message: String): PurchaseResult2()
    data object Canceled: PurchaseResult2()
}
