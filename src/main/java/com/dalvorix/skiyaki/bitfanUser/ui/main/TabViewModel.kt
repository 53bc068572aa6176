package com.dalvorix.skiyaki.bitfanUser.ui.main

import af.InAppResult
import af.PurchaseFlowData
import af.PurchasePosition
import af.PurchaseState
import af.SubscriptionFlowData
import af.SubscriptionResult
import af.UnknownSubscription
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.NoPurchaseProductException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.PurchaseProcess
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import fg.MultiAccountSwitchedUserManager
import ig.MultiAccountSettingUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mg.AppPurchaseClient
import mg.PurchaseRepository
import mg.PurchaseRestoreManager
import mg.ShotPurchaseFlow
import mg.SubscriptionPurchaseFlow
import nb.BaseViewModel
import nb.LiveEvent
import pb.isNull
import pf.ErrorMapper
import pf.toSubscriptionProduct
import pf.unixTime
import qf.NoticeRepository
import qf.PrefsStore
import qf.PurchaseHelpers
import qf.UserRepository
import sf.FirebasePushTokenRegister
import sf.UserUseCase
import tf.LanguageUtil
import bl.Logger
import ve.AccountInfo
import java.util.Date

class TabViewModel(
    private val userUseCase: UserUseCase,
    private val noticeRepository: NoticeRepository,
    private val purchaseRepository: PurchaseRepository,
    private val purchaseRestoreManager: PurchaseRestoreManager,
    private val subscriptionPurchaseFlow: SubscriptionPurchaseFlow,
    private val shotPurchaseFlow: ShotPurchaseFlow,
    private val appPurchaseClient: AppPurchaseClient,
    private val sharedPreferences: qf.PrefsStore,
    private val languageUtil: LanguageUtil,
    private val firebasePushTokenRegister: FirebasePushTokenRegister,
    private val switchedUserManager: MultiAccountSwitchedUserManager,
    private val multiAccountSettingUseCase: MultiAccountSettingUseCase,
    userRepository: UserRepository
) : BaseViewModel() {
    private val shotEvent = createEvent<InAppResult>()
    val shotEventLive: LiveEvent<InAppResult> get() = shotEvent

    private val subscriptionEvent = createEvent<SubscriptionResult>()
    val subscriptionEventLive: LiveEvent<SubscriptionResult> get() = subscriptionEvent

    private val restoreEvent = createEvent<UnknownSubscription>()
    val restoreEventLive: LiveEvent<UnknownSubscription> get() = restoreEvent

    private val loadingEvent = createStateEvent<Boolean>()
    val loadingEventLive: LiveEvent<Boolean> get() = loadingEvent

    private val errorEvent = createEvent<Any>()
    val errorEventLive: LiveEvent<Any> get() = errorEvent

    private val purchaseStatusEvent = createEvent<AccountInfo>()
    val purchaseStatusEventLive: LiveEvent<AccountInfo> get() = purchaseStatusEvent

    private val noticeCountEvent = createStateEvent<Int>()
    val noticeCountEventLive: LiveEvent<Int> get() = noticeCountEvent

    private var lastRefreshTime = Date(0L)
    /**
     * Emits the user's name only when it changes. Null users are skipped, so observers see no null
     * name.
     */
    val userFlowState = userRepository.userFlow()
        .filterNotNull()
        .map { it.name }
        .distinctUntilChanged()
        .asLiveData()

    init {
        // Every account from the switched-user flow is forwarded as a purchase status event for as
        // long as the view model lives.
        viewModelScope.launch {
            switchedUserManager.accountFlow().collect { sendEvent(purchaseStatusEvent, it) }
        }
    }

    fun refreshNotices() {
        // at most once a minute
        if (Date().unixTime() - lastRefreshTime.unixTime() < 60) {
            return
        }
        lastRefreshTime = Date()
        viewModelScope.launch {
            runCatching { noticeRepository.count() }
                .onSuccess { sendState(noticeCountEvent, it) }
                .onFailure { Logger.e(it) }
        }
    }

    fun fetchUser() {
        viewModelScope.launch {
            try {
                userUseCase()
            } catch (e: Throwable) {
                Logger.e(e)
            }
        }
    }

    fun isMultiAccountEnabled(user: User): Boolean {
        return multiAccountSettingUseCase.isEnabled(user)
    }

    private suspend fun findSubscriptionPurchase(
        context: Context,
        purchases: List<Purchase>
    ): UnknownSubscription {
        // This returns an empty result when the repository holds no unknown subscription, or when
        // its token is not among the current subscription purchases.
        val unknownSubscription = purchaseRepository.getUnknownSubscription()
        if (!unknownSubscription.exists) {
            return UnknownSubscription.empty()
        }
        // first() throws if the product query returns nothing. That aborts the restore through the
        // caller's onFailure.
        val productDetails = appPurchaseClient.queryProductDetails(
            "subs",
            listOf(unknownSubscription.plan.productId(context))
        ).first()
        val purchase = purchases.firstOrNull { it.purchaseToken == unknownSubscription.purchaseToken }
            ?: return UnknownSubscription.empty()
        return unknownSubscription.copy(
            originalJson = purchase.originalJson,
            signature = purchase.signature,
            product = productDetails.toSubscriptionProduct()
        )
    }

    private suspend fun processUnknownPurchases(
        list: List<PurchaseProcess>,
        purchases: List<Purchase>,
        purchases2: List<Purchase>
    ) {
        // purchases that have no local purchase process; acknowledged subscriptions are skipped
        val unknownPurchases = (purchases.map { it to true } + purchases2.map { it to false })
            .filter { (purchase, isShot) ->
                if (!isShot && purchase.isAcknowledged) {
                    false
                } else {
                    !list.map { it.purchaseToken }.contains(purchase.purchaseToken)
                }
            }
        Logger.d("unknownPurchases=$unknownPurchases")
        // The billing connection is opened only when there is work to do.
        if (unknownPurchases.isEmpty()) {
            return
        }
        appPurchaseClient.startConnection()
        for ((purchase, isShot) in unknownPurchases) {
            // one attempt plus up to three retries
            val result: Result<Unit> = run {
                lateinit var throwable: Throwable
                val retryCount = 3
                val delayTime = 1000L
                repeat(retryCount + 1) { count ->
                    try {
                        if (isShot) {
                            appPurchaseClient.consume(purchase.purchaseToken, true)
                        } else {
                            appPurchaseClient.acknowledge(purchase.purchaseToken)
                        }
                        purchaseRepository.registerPurchase(purchase.originalJson, purchase.signature)
                        return@run Result.success(Unit)
                    } catch (e: Throwable) {
                        throwable = e
                        Logger.e(e, "retry: $count")
                        if (count != retryCount) {
                            delay(delayTime)
                        }
                    }
                }
                Result.failure(throwable)
            }
            // If one purchase still fails after all its tries, this throws out of the loop. Later
            // purchases are left unprocessed, endConnection below is skipped, and the exception
            // reaches the runCatching in restorePurchases.
            result.getOrThrow()
        }
        appPurchaseClient.endConnection()
    }

    private suspend fun processPurchase(
        fragmentActivity: FragmentActivity,
        list: List<PurchaseProcess>,
        purchases: List<Purchase>
    ) {
        // Only the first saved purchase process is resumed. An empty list does nothing and leaves
        // the loading state untouched.
        val purchaseProcess = list.firstOrNull() ?: return
        // A process whose source needs a purchase check continues only when billing reports its
        // token as PURCHASED. Any other result ends the resume before the loading state is set.
        if (purchaseProcess.source.needsPurchaseCheck && !acknowledgePurchase(purchaseProcess, purchases)) {
            return
        }
        // The loading state is set only after the purchase check has passed. It is cleared again
        // once the verify flow returns.
        sendState(loadingEvent, true)
        if (purchaseProcess.productType == "inapp") {
            verifyInAppPurchase(fragmentActivity, purchaseProcess)
        } else {
            verifySubscriptionPurchase(fragmentActivity, purchaseProcess)
        }
        sendState(loadingEvent, false)
    }

    private suspend fun verifyInAppPurchase(
        fragmentActivity: FragmentActivity,
        purchaseProcess: PurchaseProcess
    ) {
        val flowData = PurchaseFlowData(
            purchaseProcess.itemId,
            null,
            purchaseProcess.purchaseToken,
            purchaseProcess.productId,
            purchaseProcess.price,
            purchaseProcess.currency,
            purchaseProcess.quantity,
            purchaseProcess.targetId,
            purchaseProcess.couponCode,
            purchaseProcess.extraData,
            0
        )
        val result = shotPurchaseFlow.start(fragmentActivity, purchaseProcess.source.position, flowData)
        sendEvent(shotEvent, result)
    }

    private suspend fun verifySubscriptionPurchase(
        fragmentActivity: FragmentActivity,
        purchaseProcess: PurchaseProcess
    ) {
        val flowData = SubscriptionFlowData(
            null,
            purchaseProcess.purchaseToken,
            purchaseProcess.productId,
            purchaseProcess.price,
            purchaseProcess.basePlanId,
            purchaseProcess.couponCode
        )
        val result = subscriptionPurchaseFlow.start(fragmentActivity, purchaseProcess.source.position, flowData)
        sendEvent(subscriptionEvent, result)
    }

    private fun acknowledgePurchase(
        purchaseProcess: PurchaseProcess,
        list: List<Purchase>
    ): Boolean {
        return try {
            val billingPurchase = list.firstOrNull { purchase ->
                purchase.purchaseToken == purchaseProcess.purchaseToken
            }
            // A token that billing no longer reports is dropped from the restore store, so it is
            // not retried on the next restore.
            if (billingPurchase.isNull()) {
                purchaseRestoreManager.remove(purchaseProcess.purchaseToken)
                false
            } else {
                val purchased = billingPurchase.purchaseState == Purchase.PurchaseState.PURCHASED
                // A pending or unspecified billing state leaves the process unchanged and returns
                // false. Only a completed purchase copies originalJson and signature into the
                // process and saves them for restore.
                if (purchased) {
                    purchaseProcess.state = PurchaseState.Purchased
                    purchaseProcess.originalJson = billingPurchase.originalJson
                    purchaseProcess.signature = billingPurchase.signature
                    purchaseRestoreManager.save(
                        purchaseProcess.purchaseToken,
                        billingPurchase.originalJson,
                        billingPurchase.signature
                    )
                }
                purchased
            }
        } catch (e: Throwable) {
            Logger.e(e)
            sendEvent(errorEvent, ErrorMapper.toPurchaseError(e))
            false
        }
    }

    fun restorePurchases(activity: FragmentActivity) {
        viewModelScope.launch {
            runCatching {
                val purchaseProcessList = PurchaseHelpers.list(sharedPreferences).getPurchaseProcessList()
                Logger.d("getPurchaseProcessList()=$purchaseProcessList")
                val result = appPurchaseClient.queryPurchases()
                val shotPurchases = result.first
                val subscriptionPurchases = result.second
                Logger.d("shotPurchases=$shotPurchases")
                Logger.d("subscriptionPurchases=$subscriptionPurchases")
                // The order is fixed. Orphaned purchases are settled first, then the saved process
                // is resumed, and only then is the unknown subscription looked up and sent through
                // restoreEvent.
                processUnknownPurchases(
                    purchaseProcessList,
                    shotPurchases,
                    subscriptionPurchases
                )
                processPurchase(activity, purchaseProcessList, subscriptionPurchases)
                findSubscriptionPurchase(activity, subscriptionPurchases)
            }.onSuccess {
                sendEvent(restoreEvent, it)
            }.onFailure {
                Logger.e(it)
                // NoPurchaseProductException is logged but never shown as an error.
                if (it !is NoPurchaseProductException) {
                    sendEvent(errorEvent, ErrorMapper.toError(it))
                }
            }
        }
    }

    fun startShotPurchase(
        activity: FragmentActivity,
        flowData: PurchaseFlowData,
        position: PurchasePosition
    ) {
        viewModelScope.launch {
            // Loading stays true for the whole purchase flow. It is cleared before the result
            // event is sent, so observers see loading end first.
            sendState(loadingEvent, true)
            val result = shotPurchaseFlow.start(
                activity, position, flowData
            )
            sendState(loadingEvent, false)
            sendEvent(shotEvent, result)
        }
    }

    fun startSubscriptionPurchase(
        activity: FragmentActivity,
        position: PurchasePosition,
        flowData: SubscriptionFlowData
    ) {
        viewModelScope.launch {
            sendState(loadingEvent, true)
            val result = subscriptionPurchaseFlow.start(
                activity,
                position,
                flowData
            )
            sendState(loadingEvent, false)
            sendEvent(subscriptionEvent, result)
        }
    }

    fun registerPushToken() {
        viewModelScope.launch {
            try {
                firebasePushTokenRegister.register()
            } catch (e: Throwable) {
                Logger.e(e)
                sendEvent(errorEvent, ErrorMapper.toError(e))
            }
        }
    }

    fun updateUserLanguage() {
        viewModelScope.launch {
            // one attempt plus up to three retries
            val result: Result<User> = run {
                lateinit var throwable: Throwable
                val retryCount = 3
                val delayTime = 500L
                repeat(retryCount + 1) { count ->
                    try {
                        return@run Result.success(
                            userUseCase.updateLanguage(languageUtil.languageCode())
                        )
                    } catch (e: Throwable) {
                        throwable = e
                        Logger.e(e, "retry: $count")
                        if (count != retryCount) {
                            delay(delayTime)
                        }
                    }
                }
                Result.failure(throwable)
            }
            result.onFailure {
                Logger.e(it)
                sendEvent(errorEvent, ErrorMapper.toError(it))
            }
        }
    }
}
