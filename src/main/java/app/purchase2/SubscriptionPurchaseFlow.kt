/*
 * Runs a subscription purchase as a fixed sequence of steps: connect to the store, launch the
 * purchase, mark the transaction paid on the server, acknowledge it, then fetch the completed
 * transaction. A retry start position skips the earlier steps. A shared Ref holder records the
 * step in progress, so any failure is mapped and reported against the step where it happened. The
 * store connection is ended on every exit through finally.
 */
package app.purchase2

import androidx.fragment.app.FragmentActivity
import app.core.CrashReporter
import app.feedback.apiErrorText
import app.logging.AppLogger
import app.purchase.PurchaseOutcome
import app.purchase.PurchaseResult2
import app.purchase.PurchaseStep
import app.purchase.RetryStartPosition
import app.purchase.SubscriptionPurchaseFlowData
import com.android.billingclient.api.BillingClient
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppPurchaseException
import kotlin.jvm.internal.Ref

/**
 * サブスクリプション購入フロー実行クラス
 */
class SubscriptionPurchaseFlow(
    private val appPurchaseClient: PurchaseManager,
    private val purchaseRepository: PurchaseRepository,
    private val firebaseCrashlyticsUtil: CrashReporter,
) {

    /**
     * [startPosition]から購入フローを実行する
     */
    suspend fun runFlow(
        activity: FragmentActivity,
        startPosition: RetryStartPosition,
        data: SubscriptionPurchaseFlowData
    ): PurchaseResult2 =
        runSubscriptionFlow(
            activity = activity,
            startPosition = startPosition,
            data = data
        )

    /**
     * 標準の購入フローを実行する
     */
    suspend fun runStandardFlow(
        activity: FragmentActivity,
        data: SubscriptionPurchaseFlowData,
    ): PurchaseResult2 =
        runSubscriptionFlow(
            activity = activity,
            startPosition = RetryStartPosition.Standard,
            data = data
        )

    /**
     * Steps are gated by comparing startPosition. A position at or before Standard launches the
     * purchase, and a position at or before PaidApi calls the paid API. Acknowledge and completion
     * run for every start position. The result of completePurchase becomes the flow's result.
     */
    private suspend fun runSubscriptionFlow(
        activity: FragmentActivity,
        startPosition: RetryStartPosition,
        data: SubscriptionPurchaseFlowData
    ): PurchaseResult2 {
        // A mutable holder is passed to each helper, so the step a helper sets is still visible in
        // the catch block after an exception. Init is only the starting value before connectClient
        // overwrites it.
        val currentStep = Ref.ObjectRef<PurchaseStep>().apply {
            element = PurchaseStep.Init
        }
        try {
            connectClient(currentStep)

            if (startPosition <= RetryStartPosition.Standard) {
                AppLogger.debug("purchase_log SubscriptionPurchaseFlow purchase")
                purchaseProduct(data = data, activity = activity, step = currentStep)
            }
            if (startPosition <= RetryStartPosition.PaidApi) {
                AppLogger.debug("purchase_log SubscriptionPurchaseFlow paidApi")
                // performBillingCall turns failures into a returned Error instead of throwing. A
                // failed paid call therefore returns early, skipping acknowledge and completion,
                // and never reaches the catch block below.
                val paidApiResult = callPaidApi(currentStep, data, activity)
                if (!paidApiResult.isSuccess) {
                    return paidApiResult
                }
            }
            AppLogger.debug("purchase_log SubscriptionPurchaseFlow acknowledge")
            // Any exception thrown while acknowledging propagates to the catch block, where it is
            // mapped with step Acknowledge.
            acknowledgePurchase(currentStep, startPosition, data)
            AppLogger.debug("purchase_log SubscriptionPurchaseFlow completeApi")
            return completePurchase(currentStep, data, activity)
        } catch (e: Throwable) {
            // The mapping uses the step recorded at the moment of the throw. For example, a
            // USER_CANCELED raised during Purchase yields Canceled.
            val mappedError = mapError(e, currentStep.element, data)
            reportError(data, currentStep, e, mappedError)
            return mappedError
        } finally {
            // This runs after a success, after an early-returned error and after a caught
            // exception alike.
            appPurchaseClient.endConnection()
        }
    }

    private fun reportError(
        data: SubscriptionPurchaseFlowData,
        currentStep: Ref.ObjectRef<PurchaseStep>,
        e: Throwable,
        mappedError: PurchaseResult2
    ) {
        // Sends the raw throwable, together with the step and the mapped result, so the crash
        // report shows both the cause and what the caller received.
        firebaseCrashlyticsUtil.logSubscriptionSessionEnd(
            throwable = e,
            productId = data.productDetail.productId,
            courseCode = data.transaction.getCourseCode(),
            position = currentStep.element,
            endStatus = mappedError
        )
    }

    /**
     * エラーをマッピングする
     */
    private fun mapError(
        e: Throwable,
        step: PurchaseStep,
        data: SubscriptionPurchaseFlowData
    ): PurchaseResult2 {
        // 予期せぬ例外はエラーとして処理する
        if (e !is AppPurchaseException) {
            // Any other exception, including the IllegalStateException from checkNotNull, becomes
            // an Error with an empty message.
            return PurchaseResult2.Error("")
        }
        return when {
            e.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                PurchaseResult2.Canceled
            }
            e.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                PurchaseResult2.RequirePlayStore
            }
            // A transient code leads to a retry only when the failing step's isRetryable is
            // exactly true. A false value falls through to Error. The retry always restarts at
            // Acknowledge, whichever step failed.
            step.isRetryable == true && e.responseCode in listOf(
                BillingClient.BillingResponseCode.ERROR,
                BillingClient.BillingResponseCode.NETWORK_ERROR,
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
            ) -> {
                PurchaseResult2.RequireRetry(data, RetryStartPosition.Acknowledge)
            }
            else -> {
                // Any remaining response code becomes an Error carrying the exception message, or
                // an empty message if there is none.
                PurchaseResult2.Error(message = e.message ?: "")
            }
        }
    }

    /**
     * ストアへの接続を確立する
     */
    private suspend fun connectClient(step: Ref.ObjectRef<PurchaseStep>) {
        // The step is set before connecting, so a connection failure is reported as Connect.
        step.element = PurchaseStep.Connect
        appPurchaseClient.ensureConnected()
    }

    /**
     * 購入フローを開始する
     */
    private suspend fun purchaseProduct(
        activity: FragmentActivity,
        data: SubscriptionPurchaseFlowData,
        step: Ref.ObjectRef<PurchaseStep>
    ) {
        step.element = PurchaseStep.Purchase
        // A null product detail throws a non-purchase exception here, before the store UI is
        // launched.
        checkNotNull(data.productDetail)

        val billingResult =
            appPurchaseClient.purchase(
                activity = activity,
                productDetails = data.productDetail
            )
        data.applyPurchase(billingResult)
    }

    /**
     * 消費確認を呼ぶ
     */
    private suspend fun acknowledgePurchase(
        step: Ref.ObjectRef<PurchaseStep>,
        startPosition: RetryStartPosition,
        data: SubscriptionPurchaseFlowData
    ) {
        // The ignore flag comes from the start position, so a retry started at Acknowledge, as
        // mapError requests, calls this with that position's flag.
        step.element = PurchaseStep.Acknowledge
        // 1. 消費確認を呼ぶ
        appPurchaseClient.acknowledgePurchase(
            purchaseToken = data.transaction.getPurchaseToken(),
            ignoreAlreadyAcknowledged = startPosition.isAcknowledge
        )
    }

    /**
     * On success, the returned transaction replaces the one in a copy of data. An API-level
     * OutcomeError becomes an Error with localized text. A thrown failure is logged, reported here
     * with the current step, and converted to an Error with an empty message. The callers set
     * their step inside the lambda, so the step changes only when the call actually starts.
     */
    private suspend fun performBillingCall(
        activity: FragmentActivity,
        data: SubscriptionPurchaseFlowData,
        step: Ref.ObjectRef<PurchaseStep>,
        call: suspend () -> PurchaseOutcome
    ): PurchaseResult2 =
        runCatching { call() }
            .fold(
                onSuccess = {
                    when (it) {
                        is PurchaseOutcome.OutcomeSuccess -> PurchaseResult2.Success(data.copy(transaction = it.transaction))
                        is PurchaseOutcome.OutcomeError -> PurchaseResult2.Error(
                            // 失敗メッセージを生成する
                            it.error.apiErrorText(activity)
                        )
                    }
                }, onFailure = {
                    AppLogger.error(it)
                    PurchaseResult2.Error("").also { result ->
                        reportError(data, step, it, result)
                    }
                })

    /**
     * 支払い済みAPIを呼ぶ
     */
    private suspend fun callPaidApi(
        step: Ref.ObjectRef<PurchaseStep>,
        data: SubscriptionPurchaseFlowData,
        activity: FragmentActivity
    ): PurchaseResult2 =
        performBillingCall(data = data, activity = activity, step = step, call = {
            step.element = PurchaseStep.PaidApi
            purchaseRepository.markSubscriptionTransactionPaid(data.transaction)
        })

    /**
     * 購入完了処理
     */
    private suspend fun completePurchase(
        step: Ref.ObjectRef<PurchaseStep>,
        data: SubscriptionPurchaseFlowData,
        activity: FragmentActivity
    ): PurchaseResult2 =
        performBillingCall(data = data, activity = activity, step = step, call = {
            step.element = PurchaseStep.CompleteApi
            purchaseRepository.fetchSubscriptionTransaction(data.transaction.getIdentifier())
        })
}
