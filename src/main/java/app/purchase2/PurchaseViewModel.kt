/*
 * Loads tip products and runs in-app purchases for them, reporting data, results and errors to the
 * UI through channels. loadProducts has to finish first, because it fills both items and products,
 * and launchPurchase reads products by selectedIndex. launchPurchase first checks for an old
 * pending transaction through purchaseUseCase. Only when there is none, or it needs a retry, does
 * it create a new transaction and start the standard flow. launchShotPurchase starts the flow
 * directly with data from the caller. Both purchase paths pass the resulting state through
 * updateOffer, which fills in the tip count before the state is emitted on purchaseResult, and
 * loading is set around each coroutine.
 */
package app.purchase2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.campaign.CampaignStore
import util.orZero
import app.common.view.getPlanId
import app.common.view.getPlanName
import app.common.view.errorMessage
import app.common.view.getPrice
import app.log.Logger
import app.purchase.PurchaseState
import app.purchase.ShotPurchaseFlowData
import app.purchase.ShotPurchaseMode
import app.purchase.TargetType
import app.purchase.TipProduct
import com.android.billingclient.api.ProductDetails
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppPurchaseException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.InvalidCurrencyCodeException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.NoPurchaseProductException
import kotlinx.coroutines.launch

class PurchaseViewModel(
    private val purchaseRepository: PurchaseRepository,
    private val appPurchaseClient: PurchaseManager,
    private val purchaseUseCase: PurchaseRestorer,
    val sharedCampaigns: CampaignStore,
    private val shotPurchaseFlow: PurchaseFlow,
) : BaseViewModel() {

    val productList = newChannel<List<TipProduct>>()
    val currencyError = newErrorChannel<String>()
    val productError = newErrorChannel<Unit>()
    val appPurchaseError = newErrorChannel<Unit>()
    val purchaseResult = newErrorChannel<PurchaseState?>()
    val loading = newChannel<Boolean>()
    val completed = newChannel<Boolean>()
    val genericError = newErrorChannel<Pair<String, Boolean>>()

    var purchasing = false
    /**
     * Sent as the published flag of each new transaction, except DirectMessage transactions, which
     * are always sent as published.
     */
    var published = false

    /**
     * Indexes both items and products, which match by position once loadProducts has run.
     */
    var selectedIndex = 0
    var purchaseType = TargetType.Article
    /**
     * Passed as the code of every transaction created in purchase.
     */
    var currentCode = ""
    private var products = emptyList<ProductDetails>()
    var items = emptyList<TipProduct>()

    val initialIndex: Int
        get() = 1

    val isSubscriptionType: Boolean
        get() = purchaseType.isArticle()

    fun loadProducts(context: Context) {
        viewModelScope.launch {
            loading.emitValue(true)
            runCatching {
                // Billing details are requested as in-app products, using the full id of each tip
                // item in item order.
                items = purchaseRepository.getTipProductIds()
                products = appPurchaseClient.retrieveProduct(
                    "inapp",
                    items.map { it.productId.getFullId(context) },
                )
                // first() throws on an empty result; runCatching catches it and it ends in the
                // generic error branch.
                val firstProduct = products.first()
                purchaseUseCase.validateProduct(
                    firstProduct.productId,
                    firstProduct.getPlanName(),
                )
                // Copies a value from the billing details into each item by index, so a shorter
                // products list throws and is reported as a generic error.
                items.forEachIndexed { index, item ->
                    item.price = products[index].getPlanId()
                }
                items
            }
                .onSuccess { productList.emitValue(it) }
                .onFailure {
                    Logger.report(it)
                    // Currency and missing-product failures get their own channels, and billing
                    // response code 3 goes to appPurchaseError. Every other failure goes to
                    // genericError with the flag set to true.
                    when (it) {
                        is InvalidCurrencyCodeException -> currencyError.emitValue(it.currencyCode)
                        is NoPurchaseProductException -> productError.emitValue(Unit)
                        is AppPurchaseException ->
                            when (it.responseCode) {
                                3 -> appPurchaseError.emitValue(Unit)
                                else ->
                                    genericError.emitValue(
                                        it.errorMessage() to true,
                                    )
                            }
                        else -> genericError.emitValue(it.errorMessage() to true)
                    }
                }
            // Runs after both success and failure, so loading is always cleared once the load
            // ends.
            loading.emitValue(false)
        }
    }

    /**
     * Null while items is empty or when selectedIndex is out of range, whereas selectedItem throws
     * in those cases.
     */
    val selectedItemOrNull: TipProduct?
        get() = items.getOrNull(selectedIndex)
    val selectedItem: TipProduct
        get() = items[selectedIndex]

    private suspend fun purchase(
        activity: FragmentActivity,
        stockCode: String,
        productDetails: ProductDetails,
        expiry: Long,
    ): PurchaseState {
        Logger.debug("purchase_log TipBottomSheetViewModel createApi")
        // Creates the transaction from the chosen product's id, price and plan name, together with
        // the current target type, stock code, expiry and code.
        val transaction = purchaseRepository.createShotTransaction(
            productId = productDetails.productId,
            price = productDetails.getPrice(),
            planName = productDetails.getPlanName(),
            targetType = purchaseType,
            stockCode = stockCode,
            expiry = expiry,
            published = if (purchaseType == TargetType.DirectMessage) true else published,
            code = currentCode,
        )
        return shotPurchaseFlow.startStandardPurchase(
            activity = activity,
            data = ShotPurchaseFlowData(
                transaction = transaction,
                productDetail = productDetails,
            ),
        )
    }

    private fun updateOffer(
        state: PurchaseState,
        context: Context,
    ) {
        when (state) {
            is PurchaseState.SuccessState -> {
                // Finds the tip item whose full id equals the purchased product id. If nothing
                // matches, a null count goes to orZero. States other than success are left
                // unchanged.
                val item =
                    items.firstOrNull {
                        it.productId.getFullId(context) ==
                            state.data.productDetail.productId
                    }
                state.tipCount = item?.tipCount.orZero()
            }
            else -> {}
        }
    }

    fun launchPurchase(
        activity: FragmentActivity,
        stockCode: String,
        expiry: Long,
    ) {
        viewModelScope.launch {
            loading.emitValue(true)
            runCatching {
                // Read before the pending check, so a bad index fails early and is reported
                // through genericError.
                val productDetails = products[selectedIndex]
                // check if old transaction exist
                val oldResult = purchaseUseCase.processShotTransaction(
                    activity = activity,
                    showPending = true,
                ) { completed.emitValue(true) }
                // A new purchase starts only when there is no old result or it asks for a retry.
                // Otherwise the old result is reported as the result.
                val result =
                    if (oldResult == null || oldResult.isRequireRetry()) {
                        completed.emitValue(true)
                        purchase(activity, stockCode, productDetails, expiry)
                    } else {
                        oldResult
                    }
                updateOffer(result, activity)
                purchaseResult.emitValue(result)
            }.onFailure {
                Logger.report(it)
                // Purchase failures pass false as the second value, while load failures pass true.
                genericError.emitValue(it.errorMessage() to false)
            }
            // Both resets run after success and after failure.
            loading.emitValue(false)
            completed.emitValue(false)
        }
    }

    fun launchShotPurchase(
        activity: FragmentActivity,
        flowData: ShotPurchaseFlowData,
        position: ShotPurchaseMode,
    ) {
        viewModelScope.launch {
            loading.emitValue(true)
            // Unlike launchPurchase, this path does no pending-transaction check and uses the mode
            // and flow data exactly as the caller gives them.
            shotPurchaseFlow.startPurchase(
                activity = activity,
                mode = position,
                data = flowData,
            ).also { state ->
                updateOffer(state, activity)
                purchaseResult.emitValue(state)
            }
            loading.emitValue(false)
        }
    }

    companion object
}
