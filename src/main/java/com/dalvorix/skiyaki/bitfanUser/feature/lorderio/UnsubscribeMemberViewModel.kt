/*
 * Resolves an owner's subscription into a store product id, then asks the billing client for that
 * product's SUBS details. The fetch, resolve and query run inside one runCatching, so an exception
 * at any step ends up in the single failure branch. loadingState is set to true before this work
 * and to false after both outcomes.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppPurchaseException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.NoPurchaseProductException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.SubscriptionProductId
import errors.ErrorMapper
import kotlinx.coroutines.launch
import logging.Logger
import purchase.AppPurchaseClient
import purchase.PurchaseRepository

class UnsubscribeMemberViewModel(
  private val purchaseRepository: PurchaseRepository,
  private val appPurchaseClient: AppPurchaseClient
) : BaseViewModel() {

  val purchaseResultState = createState<SkuDetails>()
  val successState = createEvent<Unit>()
  val noPurchaseState = createEvent<Unit>()
  val errorState = createEvent<String>()

  /**
   * Holds the last resolved id for callers. It stays empty until a resolve succeeds and keeps its
   * previous value if a later fetch fails.
   */
  var productId: String = ""
    private set

  val loadingState = createState<Boolean>()

  fun unsubscribe(context: Context, ownerId: Long) {
    viewModelScope.launch {
      loadingState.update(true)

      runCatching {
        val subscription = purchaseRepository.fetchSubscriptionId(ownerId)
        productId = SubscriptionProductId(subscription).resolve(context)
        // first() throws on an empty result list, and that error lands in the generic error
        // branch.
        appPurchaseClient.queryProductDetails(BillingClient.SkuType.SUBS, listOf(productId))
          .first()
      }.onSuccess { purchaseResultState.update(it) }
        .onFailure { error ->
          Logger.logError(error)
          when {
            error is NoPurchaseProductException -> noPurchaseState.emit(Unit)
            // An AppPurchaseException carrying response code 3 is reported through successState
            // instead of errorState.
            error is AppPurchaseException && error.responseCode() == 3 ->
              successState.emit(Unit)
            else -> errorState.emit(ErrorMapper.toDetailedMessage(error))
          }
        }

      loadingState.update(false)
    }
  }

}
