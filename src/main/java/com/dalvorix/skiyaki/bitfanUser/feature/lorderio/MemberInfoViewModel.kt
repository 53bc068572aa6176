/*
 * Loads the member-info screen's data: the owner, its lorderio when the owner's stock is
 * available, product prices and the license, combined into one MemberInfoData published on
 * memberInfoState. loadMemberInfo wraps fetchMemberInfo, setting loadingState to true and then
 * false, and maps any failure to noPurchaseEvent, bannedEvent or errorEvent. The owner, lorderio
 * and courses properties read the latest published state. findSelectedCourse matches
 * selectedCourseId against the sorted courses, so these reflect data only after a load succeeds.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.account.api.ClubRepository
import app.account.api.OwnerRepository2
import app.article2.ChannelOwner
import app.feedback.throwableText
import app.lorderio.CourseLicenseChecker
import app.logging.AppLogger
import app.purchase2.PurchaseRestorer
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppPurchaseException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.NoPurchaseProductException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class MemberInfoViewModel(
    private val ownerRepository: OwnerRepository2,
    private val lorderioRepository: ClubRepository,
    private val licenseUseCase: CourseLicenseChecker,
    private val purchaseUseCase: PurchaseRestorer
) : BaseViewModel() {
    /**
     * isUserBanned defaults to the lorderio's own flag, and to false when no lorderio was fetched,
     * as happens when the owner's stock is unavailable.
     */
    data class MemberInfoData(
        val owner: ChannelOwner,
        val lorderio: Lorderio?,
        val prices: Map<Long, String>,
        val license: License?,
        val isUserBanned: Boolean = lorderio?.isUserBanned ?: false
    ) {
        val ownerInfo: ChannelOwner
            get() = owner
    }

    /**
     * Set by the caller; a null or unmatched id makes findSelectedCourse return null.
     */
    var selectedCourseId: Long? = null

    /**
     * Throws a NullPointerException while memberInfoState has no value, so read it only after a
     * successful load.
     */
    val owner: ChannelOwner
        get() = memberInfoState.value?.ownerInfo!!

    val lorderio: Lorderio?
        get() = memberInfoState.value?.lorderio

    val courses: List<Course>
        get() {
            // Courses the user is a member of come first; within each group, courses run in
            // descending order by their own ordering. No lorderio or no course list gives an empty
            // list.
            return lorderio?.courses?.values.orEmpty()
                .sortedWith(
                    compareBy<Course> {
                        // まず、memberStatusがtrueのコースが先に来るようにします。
                        if (it.memberStatus) 0 else 1
                    }
                        // 次に、同じグループ内ではコースの降順に並べます。
                        .thenByDescending { it }
                )
        }

    /**
     * Searches the sorted list, so with repeated ids the first match in that order is returned.
     */
    fun findSelectedCourse(): Course? {
        return courses.firstOrNull { it.id == selectedCourseId }
    }

    val memberInfoState = createStateChannel<MemberInfoData>()
    val bannedEvent = createEventChannel<Unit>()
    val noPurchaseEvent = createEventChannel<Unit>()
    val errorEvent = createEventChannel<Pair<String, Boolean>>()
    val loadingState = createStateChannel<Boolean>()

    fun loadMemberInfo(
        context: Context,
        feedOwnerCode: String,
        stockCode: String
    ) {
        // Each call launches its own coroutine; earlier calls are not cancelled, and each one
        // publishes its own result and events.
        viewModelScope.launch {
            loadingState.emitValue(true)

            // runCatching catches every Throwable from the fetch, so loadingState is reset to
            // false on both success and failure.
            runCatching {
                fetchMemberInfo(
                    feedOwnerCode = feedOwnerCode,
                    stockCode = stockCode,
                    context = context
                )
            }.onSuccess {
                memberInfoState.emitValue(it)
            }.onFailure {
                AppLogger.log(it)
                when (it) {
                    is NoPurchaseProductException -> {
                        noPurchaseEvent.emitEvent(Unit)
                    }

                    is AppPurchaseException -> {
                        // Only response code 3 raises bannedEvent; any other purchase error is
                        // reported like a generic error.
                        if (it.responseCode == 3) {
                            bannedEvent.emitEvent(Unit)
                        } else {
                            // The Pair carries the localized error text and the flag true, the
                            // same as in the generic branch.
                            errorEvent.emitEvent(it.throwableText(context) to true)
                        }
                    }

                    else -> {
                        errorEvent.emitEvent(it.throwableText(context) to true)
                    }
                }
            }

            loadingState.emitValue(false)
        }
    }

    private suspend fun fetchMemberInfo(
        feedOwnerCode: String,
        stockCode: String,
        context: Context
    ): MemberInfoData {
        return coroutineScope {
            // The owner comes first because its stock flag decides both whether the lorderio is
            // fetched and whether the license is checked; a failure here stops the load before any
            // other request is made.
            val owner = ownerRepository.fetchOwner(feedOwnerCode)
            // The lorderio is fetched only when the owner's stock is active; otherwise the courses
            // are empty and no product ids are queried for prices.
            val lorderio = if (owner.isStockAvailable) {
                lorderioRepository.fetchLorderio(stockCode)
            } else null

            // Prices and license load in parallel, after the owner and lorderio they depend on; a
            // failure in either cancels the other and reaches loadMemberInfo's failure handling.
            val pricesDeferred = async {
                purchaseUseCase.getProductPrices(context, lorderio?.courses?.values.orEmpty())
            }
            val licenseDeferred = async {
                licenseUseCase.fetchLicense(
                    userKey = stockCode,
                    checkLicense = owner.isStockAvailable,
                    courses = lorderio?.courses ?: Courses()
                )
            }

            MemberInfoData(owner, lorderio, pricesDeferred.await(), licenseDeferred.await())
        }
    }
}
