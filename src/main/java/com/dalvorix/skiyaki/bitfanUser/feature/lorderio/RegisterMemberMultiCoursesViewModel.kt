/*
 * Loads an owner, plus its lorderio when the owner's settings enable it, then fetches prices and a
 * license concurrently and publishes them together as MemberInfoData to memberInfoFlow. The course
 * getters read that published state, so sortedCourses, selectedCourse, lorderio and owner reflect
 * only the latest successful load. A failure anywhere in the chain is logged and routed to one of
 * three events, and loadingEvent is set before the request and cleared after it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppPurchaseException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.NoPurchaseProductException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import mg.PurchaseUseCase
import nb.BaseViewModel
import nb.LiveEvent
import pf.CoursesMapper
import pf.ErrorMapper
import qf.LorderioRepository
import qf.OwnerRepository
import sf.LicenseUseCase
import timber.log.Timber
import ye.Owner

class RegisterMemberMultiCoursesViewModel(
    private val ownerRepository: OwnerRepository,
    private val lorderioRepository: LorderioRepository,
    private val licenseUseCase: LicenseUseCase,
    private val purchaseUseCase: PurchaseUseCase
) : BaseViewModel() {

    data class MemberInfoData(
        val owner: Owner,
        val lorderio: Lorderio?,
        val prices: Map<*, *>,
        val license: License?,
    )

    val memberInfoFlow: LiveEvent<MemberInfoData> = createState()
    val alreadyPurchasedEvent: LiveEvent<Unit> = createEvent()
    val noProductEvent: LiveEvent<Unit> = createEvent()
    val errorEvent: LiveEvent<Pair<Any?, Boolean>> = createEvent()
    val loadingEvent: LiveEvent<Boolean> = createState()

    /**
     * Prioritized courses come first because the negated flag sorts false before true. Within each
     * group, courses follow their own natural order reversed, so a prioritized P plus plain X < Y
     * gives P, Y, X.
     */
    val sortedCourses: List<Course>
        get() = (lorderio?.courses?.courseList ?: listOf()).sortedWith(
            compareBy<Course> { course -> !course.isPrioritized }.thenByDescending { it }
        )
    /**
     * Not reset on reload, so selectedCourse re-resolves it against whatever list sortedCourses
     * returns at that time.
     */
    var selectedCourseId: Long? = null
    /**
     * Null when nothing is selected or the id matches no course in the current lorderio.
     */
    val selectedCourse: Course? get() = sortedCourses.find { course -> course.id == selectedCourseId }
    val lorderio: Lorderio? get() = memberInfoFlow.value?.lorderio
    /**
     * The !! throws until purchaseCourse has published a MemberInfoData at least once.
     */
    val owner: Owner get() = memberInfoFlow.value!!.owner

    fun purchaseCourse(
        context: Context,
        feedOwnerCode: String,
        stockCode: String
    ) {
        viewModelScope.launch {
            updateState(loadingEvent, true)
            runCatching {
                // coroutineScope binds both async calls to this block, so if either throws, the
                // other is cancelled and the exception reaches runCatching.
                coroutineScope {
                    val owner = ownerRepository.getOwner(feedOwnerCode)
                    // When the owner has fanclubs disabled, lorderio stays null, so the product
                    // list is empty and the license lookup is made optional.
                    val lorderio = if (owner.settings.features.isLorderioEnabled) {
                        lorderioRepository.getLorderio(stockCode)
                    } else {
                        null
                    }
                    // 価格情報を並列で取得する
                    val prices = async {
                        purchaseUseCase(
                            context = context,
                            ids = lorderio?.courses?.productIds ?: listOf()
                        )
                    }
                    // ライセンス情報を先取りして入手しておく
                    val license = async {
                        // optional is true exactly when the lorderio was fetched, and the mapped
                        // courses come from that possibly null value.
                        licenseUseCase(
                            fcid = stockCode,
                            optional = owner.settings.features.isLorderioEnabled,
                            courses = CoursesMapper.map(lorderio?.courses)
                        )
                    }
                    MemberInfoData(
                        owner = owner,
                        lorderio = lorderio,
                        prices = prices.await(),
                        license = license.await()
                    )
                }
            }.onSuccess { memberInfo ->
                updateState(memberInfoFlow, memberInfo)
            }.onFailure { throwable ->
                Timber.e(throwable)
                when {
                    throwable is NoPurchaseProductException ->
                        sendEvent(noProductEvent, Unit)
                    // Only response code 3 of an AppPurchaseException goes to
                    // alreadyPurchasedEvent; any other code falls through to errorEvent.
                    throwable is AppPurchaseException && throwable.responseCode == 3 ->
                        sendEvent(alreadyPurchasedEvent, Unit)
                    else ->
                        sendEvent(errorEvent, ErrorMapper.map(throwable) to true)
                }
            }
            // Reached after both success and failure because runCatching absorbs the exception,
            // which clears the loading state.
            updateState(loadingEvent, false)
        }
    }
}
