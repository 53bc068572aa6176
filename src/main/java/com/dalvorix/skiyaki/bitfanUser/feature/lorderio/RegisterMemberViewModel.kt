/*
 * Loads what a membership-registration screen needs for one course and drives the subscription
 * purchase for it. startPurchase fetches the club and stock data in parallel, resolves the course
 * by courseId, loads the matching ProductDetails and publishes a SubscriptionData. registerMember
 * and purchaseProduct then rely on the course and productDetail fields that startPurchase stored,
 * so startPurchase must have succeeded first. Results and failures reach the screen through the
 * state and event holders, and progressState is switched on and off around each flow.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.purchase2.PurchaseManager
import app.purchase2.PurchaseRepository
import app.purchase2.PurchaseRestorer
import app.purchase2.SubscriptionPurchaseFlow
import app.purchase.PurchaseResult2
import app.purchase.RetryStartPosition
import app.purchase.SubscriptionPurchaseFlowData
import app.core.ContentCache
import com.android.billingclient.api.BillingClient
import app.common.view.getPlanId
import app.common.view.getPlanName
import app.common.view.getPrice
import app.feedback.throwableText
import com.android.billingclient.api.ProductDetails
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppPurchaseException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.InvalidCurrencyCodeException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.NoPurchaseProductException
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ext.toErrorInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import app.account.api.ClubRepository
import app.account.api.StockFetcher

/**
 * stockCode and courseId are supplied per screen through AssistedFactory; the repositories come
 * from injection.
 */
class RegisterMemberViewModel @AssistedInject constructor(
    private val stockRepository: StockFetcher,
    private val lorderioRepository: ClubRepository,
    private val purchaseRepository: PurchaseRepository,
    private val subscriptionPurchaseFlow: SubscriptionPurchaseFlow,
    private val appPurchaseClient: PurchaseManager,
    private val purchaseUseCase: PurchaseRestorer,
    @Assisted private val stockCode: String,
    @Assisted private val courseId: Long,
) : BaseViewModel() {

    /**
     * Display snapshot built once per successful startPurchase; productId is the full id from
     * getFullId, and price holds the value of getPlanId.
     */
    data class SubscriptionData(
        val inAccountHold: Boolean,
        val productId: String,
        val productName: String,
        val price: String,
        val course: Course,
        val courseCount: Int,
        val isPaidMember: Boolean,
        val membershipName: String,
        val isUserBanned: Boolean,
        val ownerIconUrl: String,
        val ownerName: String,
    )

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(stockCode: String, courseId: Long): RegisterMemberViewModel
    }

    companion object {
        /**
         * Lets ViewModelProvider build this class with the assisted arguments; the unchecked cast
         * holds only when the requested modelClass is RegisterMemberViewModel.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            stockCode: String,
            courseId: Long
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(stockCode, courseId) as T
            }
        }
    }

    /**
     * Set only inside startPurchase once the course is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var course: Course
        private set
    /**
     * Read by purchaseProduct, so a purchase before a successful startPurchase fails and the
     * failure is reported through errorState.
     */
    private lateinit var productDetail: ProductDetails

    val successState = createState<SubscriptionData>()
    val invalidCurrencyState = createEvent<String>()
    val noProductState = createEvent<Unit>()
    val membershipErrorState = createEvent<Unit>()
    val membershipErrorMessageState = createEvent<String>()
    val progressState = createState<Boolean>()
    val loadingState = createState<Boolean>()
    val errorState = createEvent<Pair<String, Boolean>>()
    val registerResultState = createEvent<PurchaseResult2>()

    /**
     * The !! throws if no SubscriptionData has been published yet.
     */
    fun getSuccessValue() = successState.value!!

    /**
     * The stockCode parameter is used only for the two fetches here; purchaseProduct uses the
     * constructor's stockCode instead.
     */
    fun startPurchase(activity: Activity, stockCode: String) {
        viewModelScope.launch {
            updateState(progressState, true)

            runCatching {
                // coroutineScope ties both async fetches to this block, so if one fails the other
                // is cancelled and the exception reaches runCatching.
                coroutineScope {
                    val lorderioDeferred = async { lorderioRepository.fetchLorderio(stockCode) }
                    val stockDeferred = async { stockRepository.fetchStock(stockCode) }

                    val lorderio = lorderioDeferred.await()
                    // error throws IllegalStateException when the course id is absent, which falls
                    // through to the generic branch of the failure handling.
                    course = lorderio.courses.findById(courseId) ?: error(
                        "Course not found courseId=$courseId"
                    )

                    val product =
                        purchaseRepository.getSubscriptionProduct(course.code)
                    val productId = product.productId.getFullId(activity)
                    val accountHold = product.inAccountHold

                    // productDetailを設定する
                    productDetail = appPurchaseClient.retrieveProduct("subs", listOf(productId)).first()
                    // Runs before any data is published, so a product that fails this check never
                    // reaches successState.
                    purchaseUseCase.validateProduct(productDetail.productId, productDetail.getPlanName())

                    SubscriptionData(
                        inAccountHold = accountHold,
                        productId = productId,
                        productName = productDetail.description,
                        price = productDetail.getPlanId(),
                        course = course,
                        courseCount = lorderio.courses.courseCount,
                        isPaidMember = lorderio.courses.lastCourseExists,
                        membershipName = lorderio.name,
                        isUserBanned = lorderio.isUserBanned,
                        ownerIconUrl = stockDeferred.await().iconImageUrl,
                        ownerName = stockDeferred.await().name,
                    )
                }
            }.onSuccess { subscriptionData ->
                updateState(successState, subscriptionData)
            }.onFailure { e ->
                Logger.error(e)

                // Specific purchase failures map to their own events; for example a BillingClient
                // BILLING_UNAVAILABLE code sends membershipErrorState rather than a message.
                when {
                    e is InvalidCurrencyCodeException -> sendEvent(invalidCurrencyState, e.currencyCode)
                    e is NoPurchaseProductException -> sendEvent(noProductState, Unit)
                    e is AppPurchaseException &&
                        e.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        sendEvent(membershipErrorState, Unit)
                    }
                    else -> {
                        val errorInfo = e.toErrorInfo()
                        // Upgrade-restricted errors show their server message through a separate
                        // event; all other errors go to errorState with the flag set to true.
                        if (errorInfo.code.isUpgradeRestricted()) {
                            sendEvent(membershipErrorMessageState, errorInfo.message)
                        } else {
                            sendEvent(errorState, errorInfo.message to true)
                        }
                    }
                }
            }

            // Runs after both success and failure because runCatching keeps the exception from
            // leaving the coroutine.
            updateState(progressState, false)
        }
    }

    /**
     * Either completes a transaction found by processSubscriptionTransaction or starts a fresh
     * purchase, then publishes the outcome.
     */
    fun registerMember(activity: FragmentActivity) {
        viewModelScope.launch {
            updateState(progressState, true)
            runCatching {
                // The callback lets the use case turn on loadingState only when it starts work; a
                // non-null result is published as the final outcome.
                val result = purchaseUseCase.processSubscriptionTransaction(activity) {
                    updateState(loadingState, true)
                }

                if (result != null) {
                    acknowledgeIfSuccessful(result)
                    sendEvent(registerResultState, result)
                } else {
                    // サブスク購入フロー開始
                    updateState(loadingState, true)
                    // A null result means there was no transaction to complete, so a new one is
                    // created and bought.
                    val purchaseResult = purchaseProduct(activity)
                    acknowledgeIfSuccessful(purchaseResult)
                    sendEvent(registerResultState, purchaseResult)
                }
            }.onFailure { e ->
                Logger.error(e)
                // Unlike startPurchase, the error text comes from throwableText and the flag is
                // false.
                sendEvent(errorState, e.throwableText(activity) to false)
            }
            // Both indicators are cleared whichever branch ran, including after a failure.
            updateState(progressState, false)
            updateState(loadingState, false)
        }
    }

    /**
     * Restarts the purchase flow from the given position with data the caller already holds; it
     * publishes the result but does not mark the cache stale.
     */
    fun changeSubscription(
        activity: FragmentActivity,
        data: SubscriptionPurchaseFlowData,
        position: RetryStartPosition
    ) {
        viewModelScope.launch {
            val result = subscriptionPurchaseFlow.runFlow(activity, position, data)
            sendEvent(registerResultState, result)
        }
    }

    /**
     * Creates the subscription transaction and starts the purchase flow for it.
     */
    private suspend fun purchaseProduct(activity: FragmentActivity): PurchaseResult2 {
        Logger.debug("purchase_log RegisterMemberViewModel createApi")
        // Uses the product id, price and plan name from the ProductDetails loaded in startPurchase
        // together with the course code.
        val transaction = purchaseRepository.createSubscriptionTransaction(
            productDetail.productId,
            productDetail.getPrice(),
            productDetail.getPlanName(),
            stockCode,
            course.code
        )
        // Bundles the new transaction with the same ProductDetails so the flow can launch billing
        // for that product.
        val subData = SubscriptionPurchaseFlowData(transaction, productDetail)
        return subscriptionPurchaseFlow.runStandardFlow(activity, subData)
    }

    private fun acknowledgeIfSuccessful(result: PurchaseResult2) {
        // Only a successful purchase marks the cached content stale; failures leave it as it is.
        if (!result.isSuccess) {
            return
        }
        ContentCache.markStale()
    }
}
