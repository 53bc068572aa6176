/*
 * Resolves a subscription id to a store product. The repository supplies the receipt id, which is
 * expanded to a full product id, and the purchase client then fetches its ProductDetails. Success
 * goes to purchaseResultState, each failure becomes one of three events, and loadingState brackets
 * the whole run.
 */
package lorderio.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.feedback.throwableText
import logging.Logger.AppLogger
import app.purchase2.PurchaseManager
import app.purchase2.PurchaseRepository
import com.android.billingclient.api.ProductDetails
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppPurchaseException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.NoPurchaseProductException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.SubscriptionProductId
import kotlinx.coroutines.launch

class PurchaseViewModel(
    private val purchaseRepository: PurchaseRepository,
    private val appPurchaseClient: PurchaseManager
) : BaseViewModel() {

    /**
     * Kept private and read through getPurchaseResultState.
     */
    private val purchaseResultState = createState<ProductDetails>()

    val errorState = createEvent<String>()

    val noPurchaseState = createEvent<Unit>()

    val alreadyPurchasedState = createEvent<Unit>()

    val loadingState = createState<Boolean>()

    /**
     * Empty until a purchase attempt stores an id. It is set before the product lookup, so it
     * keeps the new id even if the lookup fails.
     */
    private var productId: String = ""

    /**
     * 商品購入
     */
    fun purchaseProduct(context: Context, subscriptionId: Long) {
        viewModelScope.launch {
            loadingState.postState(true)
            val result = runCatching {
                val productId = purchaseRepository.getSubscriptionReceipt(subscriptionId)
                setProductId(SubscriptionProductId(productId).getFullId(context))

                // Queries one id as a subscription product. first() takes the single result and
                // throws on an empty one, which ends in the generic error event.
                appPurchaseClient.retrieveProduct(
                    "subs",
                    listOf(getProductId())
                ).first()
            }
            result.onSuccess {
                purchaseResultState.postState(it)
            }

            result.exceptionOrNull()?.also { throwable ->
                AppLogger.error(throwable)
                throwable.let {
                    when {
                        it is NoPurchaseProductException -> {
                            noPurchaseState.postEvent(Unit)
                        }
                        // A purchase exception with response code 3 is reported as already
                        // purchased rather than as an error message.
                        it is AppPurchaseException && it.responseCode == 3 -> {
                            alreadyPurchasedState.postEvent(Unit)
                        }
                        else -> errorState.postEvent(it.throwableText(context))
                    }
                }
            }
            // Reached after either outcome, since runCatching keeps exceptions inside the launch.
            loadingState.postState(false)
        }
    }

    fun getProductId(): String {
        return productId
    }

    private fun setProductId(productId: String) {
        this.productId = productId
    }

    fun getPurchaseResultState() = purchaseResultState
}
