package com.dalvorix.skiyaki.bitfanUser.ui.main

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.MultiAccountUser
import app.account.api.NoticeRepository
import app.account.api.UserRepository
import app.core.LanguagePreferences
import app.lorderio.TokenSyncUseCase
import app.lorderio.UserUseCase
import app.multiaccount.ui.MultiAccountSwitchedUserManager
import app.purchase.PurchaseResult2
import app.purchase.PurchaseState
import app.purchase.RetryStartPosition
import app.purchase.ShotPurchaseFlowData
import app.purchase.ShotPurchaseMode
import app.purchase.SubscriptionPurchaseFlowData
import app.purchase2.PurchaseFlow
import app.purchase2.PurchaseRestorer
import app.purchase2.SubscriptionPurchaseFlow
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.NoPurchaseProductException
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import multiaccount.MultiAccountSettingAccessor
import nb.BaseViewModel
import nb.LiveEvent
import pf.ErrorMapper
import bl.Logger
import java.util.Date

/**
 * The main tabs' view model, in the form the graph builds it: restoring unfinished purchases goes
 * through [PurchaseRestorer], retried purchases through the shot and subscription flows.
 */
class TabViewModel(
    private val userUseCase: UserUseCase,
    private val noticeRepository: NoticeRepository,
    private val purchaseRestorer: PurchaseRestorer,
    private val subscriptionPurchaseFlow: SubscriptionPurchaseFlow,
    private val shotPurchaseFlow: PurchaseFlow,
    private val languageUtil: LanguagePreferences,
    private val firebasePushTokenRegister: TokenSyncUseCase,
    private val switchedUserManager: MultiAccountSwitchedUserManager,
    private val multiAccountSettingUseCase: MultiAccountSettingAccessor,
    private val userRepository: UserRepository
) : BaseViewModel() {
    /** Results of shot (in-app) purchases, restored or retried. */
    val subscriptionState: LiveEvent<PurchaseState> = createEvent()

    /** Results of subscription purchases, restored or retried. */
    val errorState: LiveEvent<PurchaseResult2> = createEvent()

    /** True while a restore is settling a stored transaction. */
    val loadingState: LiveEvent<Boolean> = createStateEvent()

    /** True while a retried purchase runs. */
    val loadingEvent: LiveEvent<Boolean> = createStateEvent()

    /** Error messages to show. */
    val noticeState: LiveEvent<String> = createEvent()

    /** The unread notice count. */
    val countState: LiveEvent<Int> = createStateEvent()

    /** The account switched to, from the multi-account sheet. */
    val userFlowState: LiveEvent<MultiAccountUser> = createEvent()

    /** Retries of the shot and the subscription purchase; the screen stops offering a retry at 3. */
    var pageNumber = 0
    var pageSize = 0

    private var lastRefreshTime = Date(0L)
    /**
     * Emits the user's icon only when it changes. Null users are skipped, so observers see no null
     * icon.
     */
    val userState = userRepository.getDataFlow()
        .filterNotNull()
        .map { it.profileImage }
        .distinctUntilChanged()
        .asLiveData()

    init {
        // Every account from the switched-user flow is forwarded for as long as the view model
        // lives.
        viewModelScope.launch {
            switchedUserManager.accountFlow().collect { sendEvent(userFlowState, it) }
        }
    }

    fun refreshIfStale() {
        // at most once a minute
        if ((Date().time - lastRefreshTime.time) / 1000 < 60) {
            return
        }
        lastRefreshTime = Date()
        viewModelScope.launch {
            runCatching { noticeRepository.fetchUnreadCount() }
                .onSuccess { sendState(countState, it) }
                .onFailure { Logger.e(it) }
        }
    }

    fun loadCurrentUser() {
        viewModelScope.launch {
            try {
                userUseCase.fetchCurrentUser()
            } catch (e: Throwable) {
                Logger.e(e)
            }
        }
    }

    /** On the screen's start: the user, the notice count and the user's language. */
    fun refreshAll() {
        loadCurrentUser()
        refreshIfStale()
        updateUserLanguage()
    }

    fun isSwitchable(user: User): Boolean {
        return multiAccountSettingUseCase.isAccountAllowed(user)
    }

    /**
     * Settles the shot transaction and then the subscription transaction that a purchase left
     * unfinished; each result goes to its channel.
     */
    fun purchaseShot(activity: FragmentActivity) {
        viewModelScope.launch {
            runCatching {
                purchaseRestorer.processShotTransaction(activity, false) { sendState(loadingState, true) }
                    ?.let { sendEvent(subscriptionState, it) }
                purchaseRestorer.processSubscriptionTransaction(activity) { sendState(loadingState, true) }
                    ?.let { sendEvent(errorState, it) }
            }.onFailure {
                Logger.e(it)
                // NoPurchaseProductException is logged but never shown as an error.
                if (it !is NoPurchaseProductException) {
                    sendEvent(noticeState, ErrorMapper.toMessage(it))
                }
            }
            sendState(loadingState, false)
        }
    }

    fun purchaseShotWithFlow(
        activity: FragmentActivity,
        flowData: ShotPurchaseFlowData,
        position: ShotPurchaseMode
    ) {
        viewModelScope.launch {
            // Loading stays true for the whole purchase flow. It is cleared before the result
            // event is sent, so observers see loading end first.
            sendState(loadingEvent, true)
            val result = shotPurchaseFlow.startPurchase(activity, position, flowData)
            sendState(loadingEvent, false)
            sendEvent(subscriptionState, result)
        }
    }

    fun purchaseSubscriptionWithFlow(
        activity: FragmentActivity,
        flowData: SubscriptionPurchaseFlowData,
        position: RetryStartPosition
    ) {
        viewModelScope.launch {
            sendState(loadingEvent, true)
            val result = subscriptionPurchaseFlow.runFlow(activity, position, flowData)
            sendState(loadingEvent, false)
            sendEvent(errorState, result)
        }
    }

    fun registerPushToken() {
        viewModelScope.launch {
            try {
                firebasePushTokenRegister.syncFirebaseToken()
            } catch (e: Throwable) {
                Logger.e(e)
                sendEvent(noticeState, ErrorMapper.toMessage(e))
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
                            userRepository.updateLanguage(languageUtil.getLanguageCode())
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
                sendEvent(noticeState, ErrorMapper.toMessage(it))
            }
        }
    }
}
