/*
 * Runs a one-shot in-app purchase through ordered steps and turns the outcome into a
 * PurchaseState. The steps are: connect the billing client, launch the purchase, call the paid
 * API, consume, and fetch the completed transaction. The mode decides which of the first steps
 * run. A local purchaseStep is updated by each step's callback. When something throws,
 * mapExceptionToResult classifies the failure by that step and the CrashReporter logs it.
 */
package app.purchase2

import androidx.fragment.app.FragmentActivity
import app.core.CrashReporter
import app.feedback.apiErrorText
import app.logging.Logger
import app.purchase.PurchaseResult
import app.purchase.PurchaseState
import app.purchase.PurchaseState.CanceledState
import app.purchase.PurchaseState.ErrorState
import app.purchase.PurchaseState.PendingState
import app.purchase.PurchaseState.RequirePlayStoreState
import app.purchase.PurchaseState.RequireRetryState
import app.purchase.PurchaseState.SuccessState
import app.purchase.PurchaseStep
import app.purchase.ShotPurchaseFlowData
import app.purchase.ShotPurchaseMode
import com.android.billingclient.api.Purchase
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppPurchaseException

class PurchaseFlow constructor(
    private val appPurchaseClient: PurchaseManager,
    private val purchaseRepository: PurchaseRepository,
    private val firebaseCrashlyticsUtil: CrashReporter
) {

    suspend fun startStandardPurchase(
        activity: FragmentActivity,
        data: ShotPurchaseFlowData,
    ): PurchaseState {
        return this.startPurchase(activity, ShotPurchaseMode.Standard, data)
    }

    suspend fun startPurchase(
        activity: FragmentActivity,
        mode: ShotPurchaseMode,
        data: ShotPurchaseFlowData,
    ): PurchaseState {
        return executePurchaseFlow(activity, mode, data)
    }

    /**
     * Each callback records the step about to start, so a failure is attributed to where it
     * happened. The try's value, normally completeApi's state, becomes the flow's result.
     */
    private suspend fun executePurchaseFlow(activity: FragmentActivity, mode: ShotPurchaseMode, data: ShotPurchaseFlowData): PurchaseState {
        var purchaseStep: PurchaseStep = PurchaseStep.Init
        val result = try {
            connectClient {
                purchaseStep = it
            }
            // Relies on ShotPurchaseMode's ordering. Standard and earlier modes launch the
            // purchase, PaidApi and earlier call the paid API, and acknowledgement and completion
            // run for every mode.
            if (mode <= ShotPurchaseMode.Standard) {
                Logger.d("purchase_log ShotPurchaseFlow purchase")
                purchaseProduct(
                    purchasingStep = {
                        purchaseStep = it
                    },
                    data = data,
                    purchase = this@PurchaseFlow,
                    activity = activity
                )

            }
            if (mode <= ShotPurchaseMode.PaidApi) {
                Logger.d("purchase_log ShotPurchaseFlow paidApi")
                val paidTry = requestPaidApi(data, {
                    purchaseStep = it
                }, activity)
                // A non-success paid-API state is returned as is, so acknowledgement and
                // completion do not run for it.
                if (!paidTry.isSuccess()) {
                    return paidTry
                }
            }

            Logger.d("purchase_log ShotPurchaseFlow acknowledge")
            acknowledgePurchase(data, mode) {
                purchaseStep = it
            }
            Logger.d("purchase_log ShotPurchaseFlow completeApi")
            completeApi(data, {
                purchaseStep = it
            }, activity)
        } catch (e: Throwable) {

            Logger.e(e)
            // The step reached, not the exception alone, decides whether a billing error becomes
            // retryable.
            mapExceptionToResult(e, purchaseStep, data).also {
                reportFailure(data, purchaseStep, e, it)
            }
        }
        appPurchaseClient.endConnection()
        return result
    }

    /**
     * Records the step, runs the repository call and converts its outcome. A thrown exception
     * becomes an ErrorState with an empty message and is reported. SuccessResult yields data
     * carrying the returned transaction. ErrorResult yields the API error text resolved with the
     * activity.
     */
    private suspend fun processResult(
        data: ShotPurchaseFlowData,
        activity: FragmentActivity,
        purchaseStep: PurchaseStep,
        stepCallback: (PurchaseStep) -> Unit,
        block: suspend () -> PurchaseResult
    ): PurchaseState {
        val purchaseResult = try {
            stepCallback(purchaseStep)
            block()
        } catch (e: Throwable) {
            Logger.e(e)
            return ErrorState("").also {
                reportFailure(data, purchaseStep, e, it)
            }
        }
        return when (purchaseResult) {
            is PurchaseResult.SuccessResult -> {
                SuccessState(
                    data.copy(
                        transaction = purchaseResult.transaction
                    )
                )
            }
            is PurchaseResult.ErrorResult -> {
                ErrorState(
                    purchaseResult.error.apiErrorText(activity)
                )
            }
        }
    }

    /**
     * Consumes the purchase by its token, passing mode.isAcknowledge as the flag. Any exception
     * propagates to executePurchaseFlow's catch and is mapped there.
     */
    private suspend fun acknowledgePurchase(
            data: ShotPurchaseFlowData,
            mode: ShotPurchaseMode,
            stepCallback: (PurchaseStep) -> Unit
    ) {
        stepCallback(PurchaseStep.Acknowledge)
        appPurchaseClient.consumePurchase(data.transaction.purchaseToken, mode.isAcknowledge)
    }
    private suspend fun requestPaidApi(
            data: ShotPurchaseFlowData,
            stepCallback: (PurchaseStep) -> Unit,
            activity: FragmentActivity
    ): PurchaseState {

        // Sends the stored transaction's identifier, order id, receipt, signature and token to
        // markShotTransactionPaid.
        return processResult(data, activity, PurchaseStep.PaidApi, stepCallback) {
            val transaction = data.transaction

            purchaseRepository.markShotTransactionPaid(
                transactionIdentifier = transaction.identifier,
                purchaseId = transaction.orderId,
                receipt = transaction.receipt,
                signature = transaction.signature,
                purchaseToken = transaction.purchaseToken
            )
        }

    }
    private suspend fun completeApi(
            data: ShotPurchaseFlowData,
            stepCallback: (PurchaseStep) -> Unit,
            activity: FragmentActivity
    ): PurchaseState {
        // Fetches the transaction by identifier. Its state is what a fully successful flow
        // returns.
        return processResult(data, activity, PurchaseStep.CompleteApi, stepCallback) {
            purchaseRepository.fetchShotTransaction(data.transaction.identifier)
        }
    }

    private suspend fun connectClient(stepCallback: (PurchaseStep) -> Unit) {
        stepCallback(PurchaseStep.Connect)
        appPurchaseClient.ensureConnected()
    }

    /**
     * Launches billing for data.productDetail and stores the returned purchase in data, which
     * later steps read for the token and transaction fields.
     */
    @Throws(AppPurchaseException::class)
    private suspend fun purchaseProduct(
            purchasingStep: (PurchaseStep) -> Unit,
            data: ShotPurchaseFlowData,
            purchase: PurchaseFlow,
            activity: FragmentActivity
    ) {
        purchasingStep(PurchaseStep.Purchase)
        checkNotNull(data.productDetail)
        val gPurchase = appPurchaseClient.purchase(activity, data.productDetail)
        data.applyPurchase(gPurchase)
        // The pending purchase is already applied to data before this throw. Code 102 becomes
        // PendingState in mapExceptionToResult.
        if (gPurchase.purchaseState == Purchase.PurchaseState.PENDING) {
            throw AppPurchaseException(102, "Pending purchase")
        }
    }

    /**
     * Logs the failure with the product id, target id, the step reached and the state it was
     * mapped to.
     */
    private fun reportFailure(data: ShotPurchaseFlowData, step: PurchaseStep, e: Throwable, state: PurchaseState) {
        firebaseCrashlyticsUtil.logContentSessionEnd(throwable = e, productId = data.productDetail.productId, contentId = data.transaction.targetId.toString(), position = step, endStatus = state)
    }
    private fun mapExceptionToResult(e: Throwable, step: PurchaseStep, data: ShotPurchaseFlowData): PurchaseState {
        // 102 is the pending-purchase code; the others are Play Billing response codes
        if (e is AppPurchaseException)
            // Codes are checked in order, so 102, 1 and 3 win regardless of step. For example,
            // code 6 at a retryable step gives a RequireRetryState that resumes in Acknowledge
            // mode. The same code at a non-retryable step falls through to ErrorState with the
            // exception message.
            return when {
                e.responseCode == 102 -> PendingState
                e.responseCode == 1 -> CanceledState
                e.responseCode == 3 -> RequirePlayStoreState
                step.isRetryable &&
                        listOf(6, 12, 2, -1).contains(e.responseCode) -> RequireRetryState(data, ShotPurchaseMode.Acknowledge)
                else -> ErrorState(e.message ?: "")
            }
        // Any throwable other than AppPurchaseException yields an ErrorState with an empty
        // message.
        return ErrorState("")
    }
}
