/*
 * Backs a tip purchase sheet: it loads tip products from the server, matches them to store billing
 * details, and builds a PurchaseState from the selected one. items and productDetails are both
 * read by position through selectedIndex, so loadProducts must succeed before currentItem,
 * purchaseState or limit are used. isChecked, note and isGift are LiveData form fields.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.purchase

import af.PlanType
import af.ProductItem
import af.PurchaseState
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bl.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppPurchaseException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.InvalidCurrencyCodeException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.NoPurchaseProductException
import kotlinx.coroutines.launch
import mg.AppPurchaseClient
import mg.PurchaseRepository
import mg.PurchaseUseCase
import nb.BaseViewModel
import pf.ErrorMapper
import pf.ProductMapper

class TipBottomSheetViewModel(
    private val purchaseRepository: PurchaseRepository,
    private val appPurchaseClient: AppPurchaseClient,
    private val purchaseUseCase: PurchaseUseCase
) : BaseViewModel() {

    val productsEvent = createEvent<List<ProductItem>>()

    val invalidCurrencyEvent = createErrorEvent<String>()

    val noProductEvent = createErrorEvent<Unit>()

    val purchaseErrorEvent = createErrorEvent<Unit>()

    val errorEvent = createErrorEvent<Pair<String?, Boolean>>()

    val loadingEvent = createEvent<Boolean>()

    var planType: PlanType = PlanType.Article

    val isChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    val note: MutableLiveData<String?> = MutableLiveData("")

    val isGift: MutableLiveData<Boolean> = MutableLiveData(false)

    private var productDetails: List<ProductDetails> = listOf()

    var items: List<ProductItem> = listOf()

    var selectedIndex = 0

    /**
     * Throws if note or isGift holds null or if selectedIndex is outside either list; note starts
     * as an empty string and isGift as false.
     */
    fun purchaseState() = PurchaseState(
        productDetails[selectedIndex], isGift.value!!, note.value!!, currentItem().amount
    )

    fun currentItem() = items[selectedIndex]

    /**
     * Returns null instead of throwing when the index is out of range, for example index 0 before
     * any products have loaded.
     */
    fun currentItemOrNull() = items.getOrNull(selectedIndex)

    fun loadProducts(
        context: Context
    ) {
        viewModelScope.launch {
            loadingEvent.setEvent(true)
            runCatching {
                items = purchaseRepository.fetchProducts()

                val productIds = items.map {
                    it.product.productId(context)
                }

                productDetails =
                    appPurchaseClient.queryProducts(BillingClient.ProductType.INAPP, productIds)

                // An empty productDetails list makes first() throw, and the generic else branch
                // below handles that failure.
                val primitiveId = productDetails.first().productId

                val productType = ProductMapper.productType(productDetails.first())

                // The price copy that follows pairs items with productDetails by index, so it
                // depends on the billing query returning the details in the same order and in at
                // least the same number.
                purchaseUseCase.execute(primitiveId, productType)


                // データの組み合わせ
                items.forEachIndexed { index, productItem ->
                    productItem.updatePrice(ProductMapper.price(productDetails[index]))
                }
                items
            }.onSuccess {
                productsEvent.setEvent(it)
            }.onFailure {
                Logger.logError(it)
                when (it) {
                    is InvalidCurrencyCodeException -> invalidCurrencyEvent.postEvent(
                        it.currencyCode()
                    )

                    is NoPurchaseProductException -> noProductEvent.postEvent(Unit)
                    is AppPurchaseException -> {
                        // Only this error code goes to purchaseErrorEvent; every other billing
                        // code falls back to errorEvent.
                        if (it.errorCode() == 3) {
                            // purchase error
                            purchaseErrorEvent.postEvent(Unit)
                        } else errorEvent.postEvent(ErrorMapper.describeOrNull(it) to true)
                    }

                    else -> errorEvent.postEvent(ErrorMapper.describeOrNull(it) to true)
                }
            }
            loadingEvent.setEvent(false)
        }
    }

    /**
     * The limit is looked up from the selected item's amount, so this throws the same way
     * currentItem does.
     */
    fun limit() = TipLimits.find(currentItem().amount).limit

    fun isArticle() = planType.isArticle()

    fun defaultQuantity() = 1

    companion object
}
