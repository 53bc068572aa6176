/*
 * Loads the member screen data for one owner and stock code and exposes it as observable state for
 * the UI. purchase fetches the owner first, then uses its stock flag to choose between fetching
 * the lorderio with its courses or loading services. It fetches the license and product prices
 * alongside and publishes one MemberInfoData snapshot. The license, owner, stock, lorderio and
 * courses getters all read that snapshot, so they reflect the last successful load. Failures are
 * logged and routed to one of three event channels, and loadingState brackets each purchase call.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.account.api.ClubRepository
import app.account.api.OwnerRepository2
import app.account.api.RemoteConfigManager
import app.account.api.ServiceRepository
import app.account.api.UserFollowRepository
import app.lorderio.CourseLicenseChecker
import app.article2.ChannelOwner
import app.article2.ServiceType
import extensions.orFalse
import common.errorMessage
import app.feedback.throwableText
import app.purchase2.PurchaseRestorer
import base.BaseViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Service
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppPurchaseException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.NoPurchaseProductException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger

class LorderioViewModel(
    private val ownerRepository: OwnerRepository2,
    private val lorderioRepository: ClubRepository,
    private val serviceRepository: ServiceRepository,
    private val followRepository: UserFollowRepository,
    private val licenseUseCase: CourseLicenseChecker,
    private val purchaseUseCase: PurchaseRestorer,
    remoteConfigRepository: RemoteConfigManager,
) : BaseViewModel() {

    val memberInfoState = newState<MemberInfoData>()
    val followedState = newChannel<Unit>()
    val ineligibleState = newChannel<Unit>()
    val noProductState = newChannel<Unit>()
    /**
     * Carries an error text and a flag: purchase sends true and follow sends false.
     */
    val errorState = newChannel<Pair<String, Boolean>>()
    val loadingState = newState<Boolean>()
    /**
     * Read once when the view model is built and not refreshed later.
     */
    val remoteFlag: Boolean = remoteConfigRepository.isInReview()
    val license get() = memberInfoState.value?.license
    /**
     * Throws if read before purchase has emitted a snapshot, while license yields null in that
     * case.
     */
    val owner get() = memberInfoState.value!!.owner
    val stock get() = memberInfoState.value!!.owner.stock
    /**
     * Uses `items` when the club has a custom order, otherwise `unsortedItems`. Either list is
     * then sorted in reverse natural order, since o2 is compared to o1. With no lorderio loaded the
     * result is an empty list.
     */
    val courses
        get() = lorderio?.let { club ->
            club.courses.values
                .sortedWith { o1, o2 -> compareValues(o2, o1) }
        } ?: emptyList()
    /**
     * Null before the first load, and also when the owner's stock is not available, since purchase
     * then skips the fetch.
     */
    val lorderio
        get() = memberInfoState.value?.lorderio

    fun purchase(context: Context, feedOwnerCode: String, stockCode: String) {
        viewModelScope.launch {
            loadingState.emitState(true)
            runCatching {
                // coroutineScope makes a failure in any async child cancel the rest and rethrow
                // here, so runCatching sees a single exception.
                coroutineScope {
                    val owner = ownerRepository.fetchOwner(feedOwnerCode)
                    // This is awaited at once, so the lorderio fetch finishes before the license
                    // task starts. The license needs its course list. It is null when the stock is
                    // not active.
                    val lorderio = async {
                        if (owner.isStockAvailable)
                            lorderioRepository.fetchLorderio(stockCode) // コース一覧の取得
                        else null
                    }.await()
                    val license = async {
                        licenseUseCase.fetchLicense( // プランの取得
                            userKey = stockCode,
                            checkLicense = owner.isStockAvailable, // ファンクラブへの参加中か
                            courses = lorderio?.courses ?: Courses() // ファンクラブのコース一覧
                        )
                    }
                    // Services are loaded only when the stock is not available; otherwise both
                    // lists stay empty. The single service detail is kept only when the pair's
                    // second value is true.
                    val services = async {
                        if (owner.isStockAvailable) emptyList()
                        else serviceRepository.loadServices(stockCode) // サービス
                    }
                    val singleServices = async {
                        if (owner.isStockAvailable) emptyList()
                        else serviceRepository.loadServiceDetail(stockCode)
                            .let { if (it.second) listOf(it.first) else emptyList() }
                    }
                    // 価格取得
                    val prices = async {
                        purchaseUseCase.getProductPrices(
                            context,
                            lorderio?.courses?.values ?: emptyList(),
                        )
                    }

                    // Display order follows ServiceType.displays. For each type the first matching
                    // service is taken, and types with no match are dropped. For example, loaded
                    // types [B, A, A] with displays [A, B, C] give [first A, B].
                    val fetchedLicense = license.await()
                    // 表示するサービスを絞り込む
                    val displayServices =
                        (services.await() + singleServices.await()).let { svList ->
                            ServiceType.displays.mapNotNull { dt ->
                                svList.find { it.type == dt }
                            }
                        }
                    // isPaidMember is false when no license came back.
                    MemberInfoData(
                        owner = owner,
                        lorderio = lorderio,
                        license = fetchedLicense,
                        services = displayServices,
                        isPaidMember = fetchedLicense?.hasLorderioName().orFalse(),
                        prices = prices.await(),
                    )
                }
            }.onSuccess { memberInfoState.emitState(it) }
                .onFailure { Logger.logE(it) }
                .onFailure {
                    // An AppPurchaseException with response code 3 goes to ineligibleState. Any
                    // other failure, including other purchase errors, goes to errorState with the
                    // flag set to true.
                    when {
                        it is NoPurchaseProductException -> noProductState.emitEvent(Unit)
                        it is AppPurchaseException && it.responseCode == 3 ->
                            ineligibleState.emitEvent(Unit)
                        else -> errorState.emitEvent(it.throwableText(context) to true)
                    }

                }
            // Runs after both the success and the failure branches, so the loading flag is cleared
            // either way.
            loadingState.emitState(false)
        }
    }

    /**
     * Calls the follow repository's unfollowUser with the owner's code and id. On success it emits
     * followedState. On failure it logs the error and emits errorState with the message, or an
     * empty string when there is none.
     */
    fun follow(owner: ChannelOwner) {
        viewModelScope.launch {
            runCatching { followRepository.unfollowUser(owner.code, owner.id) }
                .onSuccess { followedState.emitEvent(Unit) }
                .onFailure { Logger.logE(it) }
                .onFailure { errorState.emitEvent((it.errorMessage() ?: "") to false) }
        }
    }

    /**
     * Snapshot emitted by purchase. services is already filtered and ordered for display, and
     * prices holds whatever getProductPrices returned for the loaded courses.
     */
    data class MemberInfoData(
        val owner: ChannelOwner,
        val lorderio: Lorderio?,
        val license: License?,
        val services: List<Service>,
        val isPaidMember: Boolean,
        val prices: Map<Long, String>,
    )
}
