/*
 * Resumes in-app and subscription purchases left unfinished in a saved transaction, checks
 * currency codes, and looks up per-course plan ids. Each process method reads the stored
 * transaction from PurchaseRepository and returns null when it has no identifier. Otherwise it
 * loads Play purchases and product details through PurchaseManager. The transaction status picks
 * the next step: init resumes the matching purchase at the paid API, paid restarts at
 * acknowledgement, and any other status yields the shared error state. The companion helpers
 * receive the restorer instance so they can reach its private flows and repository.
 */
package app.purchase2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.common.view.getPlanId
import app.core.CrashReporter
import app.purchase.PurchaseResult2
import com.dalvorix.skiyaki.bitfanUser.R
import app.purchase.PurchaseState
import app.purchase.RetryStartPosition
import app.purchase.ShotPurchaseFlowData
import app.purchase.ShotPurchaseMode
import app.purchase.ShotTransaction
import app.purchase.SubscriptionPurchaseFlowData
import app.purchase.SubscriptionTransaction
import billing.isCancelled
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.InvalidCurrencyCodeException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.LongProductId
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.NoPurchaseProductException
import logging.Logger

/**
 * Holds no state beyond its injected collaborators. In-app (shot) purchases run through
 * shotPurchaseFlow and yield PurchaseState, while subscriptions run through
 * subscriptionPurchaseFlow and yield PurchaseResult2.
 */
class PurchaseRestorer(
    private val purchaseRepository: PurchaseRepository,
    private val appPurchaseClient: PurchaseManager,
    private val shotPurchaseFlow: PurchaseFlow,
    private val subscriptionPurchaseFlow: SubscriptionPurchaseFlow,
    private val firebaseCrashlyticsUtil: CrashReporter,
) {
    /**
     * Signals failure by throwing rather than by returning a value. An empty currency code throws
     * NoPurchaseProductException, and a code for which purchaseRepository.sendBroadcast returns
     * false throws InvalidCurrencyCodeException. Both failures go through recordError first.
     */
    suspend fun validateProduct(productId: String, currencyCode: String) {
        if (currencyCode.isEmpty()) {
            recordError(productId, currencyCode)
            throw NoPurchaseProductException()
        } else if (!purchaseRepository.sendBroadcast(currencyCode)) {
            recordError(productId, currencyCode)
            throw InvalidCurrencyCodeException(currencyCode)
        }
    }

    /**
     * Maps each course id to the plan id of the subscription product detail whose product id
     * equals the course's full product id, using one query for all courses. For courses with ids 1
     * and 2 where only course 1's product comes back, the result is {1 to its plan id, 2 to ""}.
     * If two courses share an id, toMap keeps the later one.
     */
    suspend fun getProductPrices(context: Context, courses: List<Course>): Map<Long, String> {
        if (courses.isEmpty()) {
            // Returning early skips a billing query with an empty product list.
            return emptyMap()
        } else {
            val productIds = courses.map { course -> course.productId.getFullId(context) }
            val productDetails = appPurchaseClient.retrieveProduct(BillingClient.ProductType.SUBS, productIds)
            return courses.map { course ->
                val productId = course.productId.getFullId(context)
                // firstOrNull keeps the first detail if several carry the same product id.
                val productDetail = productDetails.firstOrNull { detail -> detail.productId == productId }
                Pair(course.id, productDetail?.getPlanId() ?: "")
            }.toMap()
        }
    }

    /**
     * Returns null when no shot transaction is saved. The helpers also return null when the
     * purchase was cancelled, or when it is pending and showPending is false.
     */
    suspend fun processShotTransaction(
        activity: FragmentActivity,
        showPending: Boolean,
        onProgress: (() -> Unit)?
    ): PurchaseState? {
        val transaction = purchaseRepository.getShotTransaction()
        Logger.AppLogger.debug("purchase_log transaction=$transaction")
        if (transaction.isIdentifierEmpty()) {
            return null
        } else {
            // The error state is built once and handed to every branch, so each failure path
            // reports the same common error message.
            val errorMessage = activity.getString(R.string.core_error_common)
            val errorState = PurchaseState.ErrorState(errorMessage)
            // onProgress fires only after a saved transaction is found, before the billing queries
            // start.
            onProgress?.invoke()
            val purchases = appPurchaseClient.retrievePurchasesInApp()
            Logger.AppLogger.debug("purchase_log shotPurchases=$purchases")
            // Details are requested for every tip product, not only the transaction's own; the
            // helpers then pick the one matching transaction.productId.
            val productIds =
                purchaseRepository.getTipProductIds().map { tip -> tip.productId.getFullId(activity) }
            val productDetails = appPurchaseClient.retrieveProduct(BillingClient.ProductType.INAPP, productIds)
            // A transaction still in init has been bought but not reported paid, so it resumes at
            // the paid API; a paid one resumes at the acknowledgement.
            return if (transaction.status.isInit()) {
                restoreShotPurchase(
                    purchases = purchases,
                    restorer = this,
                    transaction = transaction,
                    showPending = showPending,
                    errorState = errorState,
                    activity = activity,
                    productDetails = productDetails
                )
            } else if (transaction.status.isPaid()) {
                acknowledgeShotPurchase(
                    transaction = transaction,
                    errorState = errorState,
                    restorer = this,
                    activity = activity,
                    productDetails = productDetails
                )
            } else {
                // Statuses other than init and paid are not restored here and surface as the
                // common error.
                Logger.AppLogger.debug("purchase_log restore not expected")
                errorState
            }
        }
    }

    /**
     * Same shape as processShotTransaction, but it reads the subscription transaction and queries
     * subscription purchases. It takes no showPending flag, because the subscription path has no
     * pending branch.
     */
    suspend fun processSubscriptionTransaction(
        activity: FragmentActivity,
        onProgress: (() -> Unit)?
    ): PurchaseResult2? {
        val transaction = purchaseRepository.getSubscriptionTransaction()
        Logger.AppLogger.debug("purchase_log transaction=$transaction")
        if (transaction.isIdentifierEmpty()) {
            return null
        } else {
            val errorMessage = activity.getString(R.string.core_error_common)
            val errorState = PurchaseResult2.Error(errorMessage)
            onProgress?.invoke()
            val purchases = appPurchaseClient.retrieveSubscriptions()
            Logger.AppLogger.debug("purchase_log subscriptionPurchases=$purchases")
            // Only the transaction's own product id is requested, unlike the shot path, which
            // requests all tip products.
            val productIds = listOf(transaction.getProductId())
            val productDetails = appPurchaseClient.retrieveProduct(BillingClient.ProductType.SUBS, productIds)
            return if (transaction.getStatus().isInit()) {
                restoreSubscriptionPurchase(
                    purchases = purchases,
                    restorer = this,
                    transaction = transaction,
                    errorState = errorState,
                    activity = activity,
                    productDetails = productDetails
                )
            } else if (transaction.getStatus().isPaid()) {
                acknowledgeSubscriptionPurchase(
                    transaction = transaction,
                    errorState = errorState,
                    restorer = this,
                    activity = activity,
                    productDetails = productDetails
                )
            } else {
                Logger.AppLogger.debug("purchase_log restore not expected")
                errorState
            }
        }
    }

    private fun recordError(productId: String, currencyCode: String) {
        // Every rejection in validateProduct passes through here, so both failure kinds reach the
        // crash reporter before the exception is thrown.
        firebaseCrashlyticsUtil.logInvalidCurrency(productId, currencyCode)
    }

    /**
     * As members of the companion, these helpers can still read the restorer's private
     * purchaseRepository and flows through the instance passed in.
     */
    companion object {
        private suspend fun restoreShotPurchase(
            purchases: List<Purchase>,
            restorer: PurchaseRestorer,
            transaction: ShotTransaction,
            showPending: Boolean,
            errorState: PurchaseState.ErrorState,
            activity: FragmentActivity,
            productDetails: List<ProductDetails>
        ): PurchaseState? {
            // A Play purchase is matched on the first entry of its products list, converted with
            // getFullId, against the transaction's product id. find returns the first such
            // purchase, or null when none matches.
            val purchase = purchases.find { purchase ->
                LongProductId(purchase.products.first()).getFullId(activity) == transaction.productId
            }
            // On cancellation the stored transaction is passed by identifier to
            // checkShotTransaction, and null is returned so no flow starts.
            return if (purchase.isCancelled) {
                Logger.AppLogger.debug("purchase_log cancel")
                restorer.purchaseRepository.checkShotTransaction(transaction.identifier)
                null
            } else if (purchase!!.purchaseState == Purchase.PurchaseState.PENDING) {
                Logger.AppLogger.debug("purchase_log product Pending showPending=$showPending")
                if (showPending) PurchaseState.PendingState else null
            } else {
                Logger.AppLogger.debug("purchase_log restore from PaidApi")
                val productDetail = productDetails.find { product ->
                    product.productId == transaction.productId
                }
                if (productDetail == null) {
                    errorState
                } else {
                    // applyPurchase attaches the matched Play purchase to the flow data before the
                    // flow starts at the paid API step; the acknowledge path attaches none.
                    restorer.shotPurchaseFlow.startPurchase(
                        activity = activity,
                        mode = ShotPurchaseMode.PaidApi,
                        data = ShotPurchaseFlowData(transaction, productDetail).apply { applyPurchase(purchase) }
                    )
                }
            }
        }

        /**
         * Needs no Play purchase, because the paid transaction and its product detail are enough
         * to restart the flow at acknowledgement. A missing detail yields the shared error state.
         */
        private suspend fun acknowledgeShotPurchase(
            transaction: ShotTransaction,
            errorState: PurchaseState.ErrorState,
            restorer: PurchaseRestorer,
            activity: FragmentActivity,
            productDetails: List<ProductDetails>
        ): PurchaseState? {
            val productDetail = productDetails.find { product ->
                product.productId == transaction.productId
            }
            return if (productDetail == null) {
                errorState
            } else {
                Logger.AppLogger.debug("purchase_log restore from Acknowledge")
                restorer.shotPurchaseFlow.startPurchase(
                    activity = activity,
                    mode = ShotPurchaseMode.Acknowledge,
                    data = ShotPurchaseFlowData(transaction, productDetail)
                )
            }
        }

        /**
         * Subscription counterpart of restoreShotPurchase. Matching and cancel handling are the
         * same, but any purchase that is not cancelled goes straight to the paid API step, pending
         * or not.
         */
        private suspend fun restoreSubscriptionPurchase(
            purchases: List<Purchase>,
            restorer: PurchaseRestorer,
            transaction: SubscriptionTransaction,
            errorState: PurchaseResult2.Error,
            activity: FragmentActivity,
            productDetails: List<ProductDetails>
        ): PurchaseResult2? {
            val purchase = purchases.find { purchase ->
                LongProductId(purchase.products.first()).getFullId(activity) == transaction.getProductId()
            }
            return if (purchase.isCancelled) {
                Logger.AppLogger.debug("purchase_log cancel")
                // Cancellation is reported to checkSubscriptionTransaction by transaction
                // identifier, and null is returned.
                restorer.purchaseRepository.checkSubscriptionTransaction(transaction.getIdentifier())
                null
            } else {
                Logger.AppLogger.debug("purchase_log restore from PaidApi")
                val productDetail = productDetails.find { product ->
                    product.productId == transaction.getProductId()
                }
                if (productDetail == null) {
                    errorState
                } else {
                    restorer.subscriptionPurchaseFlow.runFlow(
                        activity = activity,
                        startPosition = RetryStartPosition.PaidApi,
                        data = SubscriptionPurchaseFlowData(transaction, productDetail).apply { applyPurchase(purchase!!) }
                    )
                }
            }
        }

        /**
         * Mirrors acknowledgeShotPurchase for subscriptions, restarting runFlow at
         * RetryStartPosition.Acknowledge with no Play purchase attached.
         */
        private suspend fun acknowledgeSubscriptionPurchase(
            transaction: SubscriptionTransaction,
            errorState: PurchaseResult2.Error,
            restorer: PurchaseRestorer,
            activity: FragmentActivity,
            productDetails: List<ProductDetails>
        ): PurchaseResult2? {
            val productDetail = productDetails.find { product ->
                product.productId == transaction.getProductId()
            }
            return if (productDetail == null) {
                errorState
            } else {
                Logger.AppLogger.debug("purchase_log restore from Acknowledge")
                restorer.subscriptionPurchaseFlow.runFlow(
                    activity = activity,
                    startPosition = RetryStartPosition.Acknowledge,
                    data = SubscriptionPurchaseFlowData(transaction, productDetail)
                )
            }
        }
    }
}
