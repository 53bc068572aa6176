/*
 * Wraps the Play Billing client in suspend functions that return results or throw
 * AppPurchaseException. Each public operation first awaits ensureConnected, which rebuilds the
 * shared billingClient when it is missing or closed and waits for setup to finish. The retrieve
 * methods close the connection afterwards; purchase, consume and acknowledge leave it open.
 * Purchase outcomes arrive through the client's update listener, which queues them on the events
 * channel, and purchase() receives the next queued event after launching the billing flow.
 */
package app.purchase2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.common.util.isNull
import app.common.util.isTrue
import app.common.view.resumeSafely
import app.common.view.resumeSafelyWithException
import app.core.CrashReporter
import app.logging.AppLogger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppPurchaseException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.NoPurchaseProductException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * All methods share the single billingClient field: reconnectIfNeeded replaces it and
 * endConnection clears it to null.
 */
class PurchaseManager(private val context: Context, private val firebaseCrashlyticsUtil: CrashReporter) {

    /**
     * Pairs one purchase update from the listener with its purchases, where a null list from the
     * library is stored as empty.
     */
    class PurchaseResult(
        val billingResult: BillingResult,
        val purchases: List<Purchase>
    ) {
        /**
         * Value equality over both fields, so two results match only when their BillingResult and
         * purchase lists are both equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseResult) return false
            if (billingResult != other.billingResult) return false
            if (purchases != other.purchases) return false
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination of the same two fields equals compares, keeping
            // equal results at equal hash codes.
            var result = billingResult.hashCode()
            result = 31 * result + purchases.hashCode()
            return result
        }

        override fun toString(): String {
            return "AppPurchaseResult(billingResult=$billingResult, purchases=$purchases)"
        }
    }

    /**
     * With UNLIMITED capacity, trySend from the listener never fails for lack of space. Events
     * that arrive while no purchase() is waiting stay buffered, and the next receive() gets them
     * in arrival order.
     */
    private val events = Channel<PurchaseResult>(Channel.UNLIMITED)

    private fun buildClient(): BillingClient {
        // Pending purchases are enabled for one-time products, so a purchase can come back in the
        // PENDING state. Every update, whatever its response code, goes onto events.
        return BillingClient.newBuilder(context)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener { billingResult, purchases ->
                events.trySend(PurchaseResult(billingResult, purchases ?: emptyList()))
            }.build()
    }

    /**
     * Built at construction but not connected; ensureConnected starts the connection on first use.
     */
    private var billingClient: BillingClient? = buildClient()

    private fun reconnectIfNeeded() {
        // A client that is CONNECTING or CONNECTED is kept; only a null, DISCONNECTED or CLOSED
        // one is replaced by a fresh, unconnected client.
        if (billingClient.isNull() || billingClient?.connectionState in listOf(
                BillingClient.ConnectionState.DISCONNECTED, BillingClient.ConnectionState.CLOSED
            )
        ) {
            billingClient = buildClient()
        }
    }

    /**
     * Used where a code is chosen here rather than taken from a BillingResult, such as
     * USER_CANCELED, ERROR or -1 for a lost service. The exception is logged before the waiting
     * coroutine is resumed with it.
     */
    private fun reportFailure(
        continuation: kotlinx.coroutines.CancellableContinuation<*>, code: Int, message: String
    ) {
        val exception = AppPurchaseException(code, message)
        AppLogger.logError(exception)
        continuation.resumeSafelyWithException(exception)
    }

    private fun reportBillingFailure(
        continuation: kotlinx.coroutines.CancellableContinuation<*>,
        billingResult: BillingResult,
        message: String
    ) {
        // Same as reportFailure but builds the exception from the library's BillingResult, so its
        // response details are kept.
        val exception = AppPurchaseException(billingResult, message)
        AppLogger.logError(exception)
        continuation.resumeSafelyWithException(exception)
    }

    /**
     * 商品情報の問い合わせ
     */
    private suspend fun queryProductDetails(
        productType: String, productIds: List<String>
    ): List<ProductDetails> {
        val params = QueryProductDetailsParams.newBuilder()

        // Suspends until the details listener resumes the continuation with the list or an
        // exception.
        return suspendCancellableCoroutine { continuation ->
            params.setProductList(productIds.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                    .setProductType(productType).build()
            })

            billingClient?.queryProductDetailsAsync(params.build(), object : ProductDetailsResponseListener {
                override fun onProductDetailsResponse(billingResult: BillingResult, productDetails: List<ProductDetails>) {
                    // Holds the product IDs that came back, not the missing ones.
                    val noPids = productDetails.map { it.productId }

                    // Compared as sets, so order and duplicates are ignored: a request for [a, b,
                    // a] that returns [b, a] passes. Any missing ID raises
                    // NoPurchaseProductException before the response code is looked at, so a
                    // failed query that returns no details is reported this way unless the request
                    // list was also empty.
                    if (productIds.toSet() != noPids.toSet()) {
                        firebaseCrashlyticsUtil.logProductInfoFailure(productIds, noPids)
                        continuation.resumeSafelyWithException(NoPurchaseProductException())
                        return
                    }
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            continuation.resumeSafely(productDetails)
                        }

                        else -> {
                            reportBillingFailure(continuation, billingResult, "RetrieveProduct failed")
                        }
                    }
                }
            })
        }

    }

    /**
     * 商品情報の取得
     */
    suspend fun retrieveProduct(
        productType: String, productIds: List<String>
    ): List<ProductDetails> {
        // Connects, queries, then ends the connection, so the next call builds a new client.
        ensureConnected()
        val result = queryProductDetails(productType, productIds)
        endConnection()
        return result
    }

    private suspend fun queryPurchasesByType(
        productType: String
    ): List<Purchase> {
        // With no client, this returns an empty list instead of querying.
        val client = billingClient ?: return emptyList()
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        // Uses the suspending queryPurchasesAsync extension. A non-OK code is logged and thrown to
        // the caller, and a null result gives an empty list.
        return client.queryPurchasesAsync(params)?.let { result ->
            if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                val exception = AppPurchaseException(
                    result.billingResult,
                    "retrievePurchases failed productType=${productType}"
                )
                AppLogger.logError(exception)
                throw exception
            }
            result.purchasesList.toList()
        } ?: emptyList()
    }

    /**
     * 完了済み商品の復元
     */
    suspend fun retrievePurchasesInApp(): List<Purchase> {
        ensureConnected()
        // One-time (INAPP) purchases only; subscriptions go through retrieveSubscriptions.
        val result = queryPurchasesByType(BillingClient.ProductType.INAPP)
        endConnection()
        return result
    }

    /**
     * サブスクの復元
     */
    suspend fun retrieveSubscriptions(): List<Purchase> {
        ensureConnected()
        val result = queryPurchasesByType(BillingClient.ProductType.SUBS)
        endConnection()
        return result
    }

    /**
     * 購入処理
     */
    suspend fun purchase(activity: FragmentActivity, productDetails: ProductDetails): Purchase {
        ensureConnected()
        // Holds the subscription offer list, which is null for non-subscription products.
        val offerToken = productDetails.subscriptionOfferDetails

        val productDetailsParamsList: MutableList<BillingFlowParams.ProductDetailsParams> =
            ArrayList()

        // Subscriptions need an offer token: the first offer's token is used, or an empty string
        // when there are no offers. Other product types are sent without one.
        if (productDetails.productType == BillingClient.ProductType.SUBS) {
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails).setOfferToken(offerToken?.firstOrNull()?.offerToken ?: "")
                    .build()
            )
        } else {
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails).build()
            )
        }
        val purchaseParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .build()

        // The returned BillingResult is not checked; the outcome of the flow is taken from the
        // listener through events.
        billingClient?.launchBillingFlow(activity, purchaseParams)

        //購入処理
        val result = events.receive()
        return suspendCancellableCoroutine<Purchase> {
            // OK with purchases: acknowledged purchases are skipped. An unacknowledged one in
            // PURCHASED or PENDING is returned, and any other state is reported as ERROR. OK with
            // an empty list is also reported as ERROR.
            when (result.billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    //購入処理Success
                    if (result.purchases.isNotEmpty()) {
                        result.purchases.forEach { purchase ->
                            if (!purchase.isAcknowledged) {
                                when (purchase.purchaseState) {
                                    Purchase.PurchaseState.PURCHASED, Purchase.PurchaseState.PENDING -> {
                                        it.resumeSafely(purchase)
                                    }

                                    else -> {
                                        //購入処理失敗
                                        reportFailure(
                                            it,
                                            BillingClient.BillingResponseCode.ERROR,
                                            "Purchase failed UNSPECIFIED_STATE"
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        //購入商品なし
                        reportFailure(it, BillingClient.BillingResponseCode.ERROR, "Purchases is empty")
                    }
                }

                // Cancellation is kept as its own code so callers can tell it apart from failures.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    //キャンセル
                    reportFailure(it, BillingClient.BillingResponseCode.USER_CANCELED, "Purchase canceled")
                }

                else -> {
                    //購入処理失敗
                    reportBillingFailure(it, result.billingResult, "Purchase failed")
                }

            }
        }
    }

    /**
     * consumable(消費)の完了処理
     */
    suspend fun consumePurchase(purchaseToken: String, ignoreAlreadyHandled: Boolean) {
        ensureConnected()
        // Suspends until the consume listener answers. The connection is left open afterwards.
        suspendCancellableCoroutine<Unit> {
            val consumeParams =
                ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            billingClient?.consumeAsync(consumeParams, object : ConsumeResponseListener {
                override fun onConsumeResponse(
                    billingResult: BillingResult, consumedPurchaseToken: String
                ) {
                    when {
                        billingResult.responseCode == BillingClient.BillingResponseCode.OK -> {
                            it.resumeSafely(Unit)
                        }

                        // ITEM_NOT_OWNED, for example for a token already consumed earlier, counts
                        // as success only when ignoreAlreadyHandled is true. Otherwise it fails
                        // like any other non-OK code.
                        billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED && ignoreAlreadyHandled -> {
                            it.resumeSafely(Unit)
                        }

                        else -> {
                            reportBillingFailure(it, billingResult, "Consume failed")
                        }
                    }

                }
            })
        }
    }

    /**
     * acknowledge（確認）の完了処理
     */
    suspend fun acknowledgePurchase(purchaseToken: String, ignoreAlreadyAcknowledged: Boolean) {
        ensureConnected()
        // Suspends until the acknowledge listener answers, and leaves the connection open
        // afterwards.
        suspendCancellableCoroutine<Unit> {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams,
                object : AcknowledgePurchaseResponseListener {
                    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                        // Succeeds on OK, or on ITEM_NOT_OWNED when ignoreAlreadyAcknowledged is
                        // true. Every other code is logged and thrown as AppPurchaseException.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK || (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED && ignoreAlreadyAcknowledged)) {
                            it.resumeSafely(Unit)
                        } else {
                            reportBillingFailure(it, billingResult, "Acknowledge failed")
                        }
                    }
                })
        }
    }

    suspend fun ensureConnected() {
        reconnectIfNeeded()
        // A ready client resumes at once. Otherwise startConnection is called, and the coroutine
        // waits for either setup to finish or the service to disconnect.
        suspendCancellableCoroutine<Unit> { cancellableContinuation ->
            if (billingClient?.isReady.isTrue()) {
                cancellableContinuation.resumeSafely(Unit)
            } else {
                billingClient?.startConnection(object : BillingClientStateListener {
                    // Only an OK setup result lets the caller go on. Any other code becomes an
                    // AppPurchaseException carrying that BillingResult.
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                cancellableContinuation.resumeSafely(Unit)
                            }

                            else -> {
                                reportBillingFailure(
                                    cancellableContinuation, billingResult, "Connection failed"
                                )
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        // A lost service is reported with code -1, since the library gives no
                        // BillingResult here.
                        reportFailure(cancellableContinuation, -1, "Service disconnected")
                    }
                })
            }
        }
    }

    /**
     * Ends the connection and drops the client. The next ensureConnected then builds a new one
     * through reconnectIfNeeded, because the field is null.
     */
    fun endConnection() {
        billingClient?.endConnection()
        billingClient = null
    }

    companion object
}
