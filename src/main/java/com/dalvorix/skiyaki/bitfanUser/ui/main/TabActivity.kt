/*
 * Runs the main tabbed screen. It inflates the screen binding, hands tab switching to a
 * TabController, and turns TabViewModel state into badge, dialog, progress, animation and icon
 * updates. At creation it reads a push target and a deep link from the extras that createIntent
 * writes, keeps them as pending values and picks the first tab from the link. After the
 * notification permission result, or at once below Android 13, processPendingIntent consumes one
 * pending item in priority order. Purchase retry dialogs are capped by counters kept in the view
 * model.
 */
package com.dalvorix.skiyaki.bitfanUser.ui.main

import app.account.api.AppPreferences
import app.account.api.OwnerLorderioState
import app.account.api.clearLatestOwnerKey
import app.account.api.clearPurchase
import app.account.api.getLatestOwnerKey
import app.analytics.AnalyticsEvents
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.AppBaseFragment
import app.binding4.ScreenProfileBinding
import app.deeplink.DeepLink
import app.dialogs.DefaultEventDialog
import app.dialogs.NoticeDialog
import app.dialogs.OkDialog
import app.dialogs.PlainDialog
import extensions.animateContentLayout
import extensions.asContext
import extensions.asFragmentActivity
import extensions.asLifecycleOwner
import extensions.bindingLazy
import extensions.loadImageOrEmptyAlt
import extensions.navigateToActivity
import extensions.openWebsite
import extensions.safelyEndTransition
import extensions.setClickAction
import flow.observeFlow
import app.intents.BroadcastIntents
import app.intents.LiveIntents
import app.intents.OwnerIntents
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.account2.ChatNavigator
import app.account2.NavigationHelper
import app.account2.OwnerDetailViewModel
import app.account2.PushMessageReceiverInfo
import app.account2.PushNotifier
import app.multiaccount.ui.MultiAccountBottomSheet
import profile.attributes.ScreenType
import attributes.ButtonType as TabType
import app.notification.PushTarget
import app.purchase.PurchaseResult2
import app.purchase.PurchaseState
import app.account.MultiAccountUser
import app.common.util.NullChecks
import util.formatBadgeCount
import util.observeNonNull

/**
 * Overrides the MainBaseActivity hooks onCreateContent, onWindowFocusUpdated and
 * getCurrentFragment, and sends the permission result into the same pending-intent path.
 */
class TabActivity : MainBaseActivity() {

    // ============================================================
    // Dependency Injection
    // ============================================================

    @Inject lateinit var userAppModel: OwnerLorderioState
    /**
     * Only observeEvents is called on it, once during onCreateContent.
     */
    @Inject lateinit var launchActivityViewModelManager: ChatNavigator
    @Inject lateinit var sharedPreferences: AppPreferences
    /**
     * Used once in onCreateContent to build pushMessageReceiverManager around the content layout.
     */
    @Inject lateinit var pushMessageReceiverManagerFactory: NavigationHelper
    /**
     * Intent builders for the owner, broadcast and live screens, used by the deep link and saved
     * owner key paths.
     */
    @Inject lateinit var lorderioDirections: OwnerIntents
    @Inject lateinit var broadcastDirections: BroadcastIntents
    @Inject lateinit var galvaTroDirections: LiveIntents

    // ============================================================
    // Private Properties
    // ============================================================

    private val mainViewModel: TabViewModel by viewModels()
    /**
     * Receives the owner, lorderio and stock loads started by deep links. None of its state is
     * observed in this class.
     */
    private val pushViewModel: OwnerDetailViewModel by viewModels()

    /**
     * Assigned in onCreateContent before any push can be forwarded. Using it earlier throws,
     * because it is lateinit.
     */
    private lateinit var pushMessageReceiverManager: PushNotifier

    /**
     * Both pending values start as their None variants. Each is reset to None once consumed, so a
     * later call to processPendingIntent does not replay it.
     */
    private var pendingPushMessage: PushTarget = PushTarget.NoneTarget
    private var pendingUrlScheme: DeepLink = DeepLink.NoneLink

    // ============================================================
    // View Binding & Presenter
    // ============================================================

    private val binding: ScreenProfileBinding by bindingLazy {
        // The first access to binding, through edgeToEdgeHelper in onCreateContent, inflates the
        // layout.
        inflateBinding()
    }

    /**
     * Created lazily on first use, so initialOwnerEnabled captures the lorderio flag at that
     * moment; later changes reach it through setOwnerEnabled.
     */
    private val presenter: TabController by lazy {
        TabController(
            activity = this,
            binding = binding,
            sharedPreferences = sharedPreferences,
            ownerEnabled = userAppModel.isLorderioEnabled
        )
    }

    private fun inflateBinding(): ScreenProfileBinding {
        return ScreenProfileBinding.inflate(layoutInflater)
    }

    // ============================================================
    // UI Updates
    // ============================================================

    private fun updateNoticeBadge(count: Int) {
        // A count of 0 hides the badge. A count of 5 shows it with the text from formatBadgeCount.
        binding.titleMain.apply {
            isVisible = count > 0
            text = count.formatBadgeCount()
        }
    }


    /**
     * Handles the one-shot purchase outcomes from subscriptionState. Pending and canceled outcomes
     * are ignored on purpose.
     */
    private fun handlePushStatus(status: PurchaseState) {
        when (status) {
            is PurchaseState.SuccessState -> DefaultEventDialog(this).show()
            PurchaseState.PendingState, PurchaseState.CanceledState -> Unit
            is PurchaseState.ErrorState -> showErrorDialog(status.message)
            PurchaseState.RequirePlayStoreState -> OkDialog(this) { closeScreen() }.show()
            is PurchaseState.RequireRetryState -> {
                // pageNumber counts the retry dialogs shown. If it starts at 0, three retries are
                // offered (0→1→2→3) and any later retry state is dropped without a dialog.
                if (mainViewModel.pageNumber == 3) return
                mainViewModel.pageNumber++
                NoticeDialog(this) { openDeepLink(status) }.show()
            }
        }
    }

    /**
     * Runs the openWebsite extension. It is the OK action of the Play Store dialog.
     */
    private fun closeScreen() = openWebsite()

    private fun openDeepLink(status: PurchaseState) {
        // The cast holds because this is only called from the RequireRetryState branch. The
        // purchase restarts from retryStartPosition.
        val retryState = status as PurchaseState.RequireRetryState
        mainViewModel.purchaseShotWithFlow(this, retryState.data, retryState.retryStartPosition)
    }

    /**
     * Mirrors handlePushStatus for subscription results from errorState. It uses its own retry
     * counter, pageSize, so the two purchase kinds are capped independently.
     */
    private fun handleLaunchStatus(status: PurchaseResult2) {
        when (status) {
            is PurchaseResult2.Success -> DefaultEventDialog(asFragmentActivity).show()
            PurchaseResult2.Canceled -> { /* 何もしない */ }
            is PurchaseResult2.Error -> showErrorDialog(status.message)
            PurchaseResult2.RequirePlayStore -> OkDialog(asFragmentActivity) { dismissLaunchDialog() }.show()
            is PurchaseResult2.RequireRetry -> {
                // Once pageSize reaches 3, further retry results show nothing.
                if (mainViewModel.pageSize == 3) return
                mainViewModel.pageSize++
                NoticeDialog(asFragmentActivity) { retryLaunch(status) }.show()
            }
        }
    }

    private fun dismissLaunchDialog() = openWebsite()

    private fun retryLaunch(status: PurchaseResult2) {
        val activity = asFragmentActivity
        // Only reached from the RequireRetry branch, so the cast holds.
        val retryState = status as PurchaseResult2.RequireRetry
        mainViewModel.purchaseSubscriptionWithFlow(activity, retryState.data, retryState.retryStartPosition)
    }


    // ============================================================
    // Initialization & Setup
    // ============================================================

    private fun setInitialTab() {
        // Runs in onCreateContent before processPendingIntent, so it still sees the original deep
        // link before handleUrlScheme clears it.
        when {
            // A lorderio deep link opens the Owner tab only while the lorderio is enabled; otherwise
            // it falls through to Home.
            pendingUrlScheme.isOwnerLorderio && userAppModel.isLorderioEnabled ->
                presenter.showTab(ScreenType.Owner)
            pendingUrlScheme.isUserTalkList ->
                presenter.showTab(ScreenType.MyPage)
            else ->
                presenter.showTab(ScreenType.Home)
        }
    }

    private fun setupTabListeners() {
        // The tabs in the binding: home dividerSecondary, owner dividerBottom, notice
        // contentLayoutSecondary, my page contentLayoutPrimary.
        binding.apply {
            dividerSecondary.setClickAction { onHomeTabClicked() }
            dividerBottom.setClickAction { onLorderioTabClicked() }
            contentLayoutSecondary.setClickAction { onNoticeTabClicked() }
            contentLayoutPrimary.setClickAction { onMyPageTabClicked() }
            contentLayoutPrimary.setOnLongClickListener { onMyPageLongClick() }
        }
    }

    // ============================================================
    // Tab Click Handlers
    // ============================================================

    private fun onHomeTabClicked() {
        // Each tab tap is logged before the tab switches. Home, owner and my page also call
        // refreshIfStale.
        trackTab(TabType.HomeTab)
        presenter.selectTab(ScreenType.Home)
        mainViewModel.refreshIfStale()
    }

    private fun onLorderioTabClicked() {
        trackTab(TabType.LorderioManagementTab)
        handleOwnerTab()
        mainViewModel.refreshIfStale()
    }

    private fun onNoticeTabClicked() {
        trackTab(TabType.NoticeTab)
        presenter.selectTab(ScreenType.Notice)
        // Hides the badge locally only. A later countState emission above 0 shows it again.
        binding.titleMain.isVisible = false
    }

    private fun onMyPageTabClicked() {
        trackTab(TabType.MypageTab)
        presenter.selectTab(ScreenType.MyPage)
        mainViewModel.refreshIfStale()
    }

    private fun onMyPageLongClick(): Boolean {
        // Opens the account switcher only when the view model allows switching for the current
        // user. Returning false leaves the long press unconsumed.
        return if (mainViewModel.isSwitchable(userAppModel.user)) {
            MultiAccountBottomSheet.newInstance().navigateToActivity(this)
            true
        } else false
    }

    private fun trackTab(tabType: TabType) {
        // Every tap event is tagged with the current user's userCode.
        AnalyticsEvents.instance.logButtonTap(tabType, userAppModel.userCode)
    }

    // ============================================================
    // Deep Link Handling
    // ============================================================

    private fun handleUrlScheme() {
        // Each branch either starts a load on pushViewModel or opens another screen. NoneLink and
        // any unlisted link type fall into the else branch and do nothing.
        when (val scheme = pendingUrlScheme) {
            is DeepLink.BroadcastLink -> pushViewModel.loadOwner(
                scheme.subdomain,
                scheme.urlToken,
                scheme.feedOwnerCode
            )

            // The broadcast list link opens the broadcast settings intent, not the list intent
            // used below.
            DeepLink.BroadcastListLink -> startActivity(
                broadcastDirections.createBroadcastSettingsIntent(asContext)
            )

            is DeepLink.BroadcastPublishLink -> {
                // A publish link without a URL token opens the broadcast list instead of loading a
                // lorderio.
                if (scheme.isUrlTokenEmpty()) {
                    startActivity(broadcastDirections.createBroadcastListIntent(asContext))
                } else {
                    pushViewModel.loadLorderio(scheme.urlToken)
                }
            }

            is DeepLink.GroupChatLink -> pushViewModel.loadStock(
                scheme.stockCode,
                scheme.groupChatId,
                scheme.contentId
            )

            // Owner talk links are silently dropped while the lorderio is disabled.
            DeepLink.OwnerTalkListLink -> if (userAppModel.isLorderioEnabled) {
                startActivity(galvaTroDirections.createLiveListIntent(asContext))
            }

            is DeepLink.OwnerTalkDetailLink -> if (userAppModel.isLorderioEnabled) {
                startActivity(
                    galvaTroDirections.createLiveScheduleIntent(
                        asContext,
                        scheme.getTalkKey(),
                        scheme.eventId
                    )
                )
            }

            is DeepLink.UserTalkDetailLink -> startActivity(
                galvaTroDirections.createLiveEditIntent(asContext, scheme.getTicketKey())
            )

            else -> { /* 何もしない */ }
        }

        // Cleared on every path, including links dropped because the lorderio is disabled, so a
        // link is processed at most once.
        pendingUrlScheme = DeepLink.NoneLink
    }

    private fun handleOwnerTab() {
        when {
            // A tab that is already created is left alone. A closed lorderio shows a dialog, and an
            // open but disabled one does nothing.
            presenter.currentTab.requiresOwner() -> return
            !userAppModel.isLorderioOpen -> PlainDialog(this).show()
            userAppModel.isLorderioEnabled -> presenter.selectTab(ScreenType.Owner)
        }
    }

    // ============================================================
    // State Observers
    // ============================================================

    private fun applyPushEnabled(enabled: Boolean) {
        // loadingState true shows the default progress, and false dismisses it.
        if (enabled) showDefaultProgress() else dismissProgress()
    }

    private fun applyLocationEnabled(enabled: Boolean) {
        // loadingEvent true starts the content layout animation, and false ends any running
        // transition.
        if (enabled) animateContentLayout() else safelyEndTransition()
    }

    private fun showMessage(message: String) {
        showErrorDialog(message)
    }

    private fun onUserCardChanged(user: MultiAccountUser) {
        // Only the current lorderio flag is pushed; the user value itself is not read.
        presenter.setOwnerEnabled(userAppModel.isLorderioEnabled)
    }

    // ============================================================
    // Image Loading
    // ============================================================

    private fun loadUserIcon(url: String) {
        binding.imageByUrl.loadImageOrEmptyAlt(url, this)
    }

    // ============================================================
    // Observer Registration
    // ============================================================

    private fun bindViewModelObservers() = with(mainViewModel) {
        // Registered once in onCreateContent and tied to this activity's lifecycle. countState is
        // observed as LiveData, and the others go through observeFlow or observeNonNull.
        countState.observe(this@TabActivity) { updateNoticeBadge(it) }
        subscriptionState.observeFlow(this@TabActivity) { handlePushStatus(it) }
        errorState.observeFlow(this@TabActivity) { handleLaunchStatus(it) }
        loadingState.observeFlow(this@TabActivity) { applyPushEnabled(it) }
        loadingEvent.observeNonNull(asLifecycleOwner) { applyLocationEnabled(it) }
        noticeState.observeFlow(this@TabActivity) { showMessage(it) }
        userFlowState.observeFlow(this@TabActivity) { onUserCardChanged(it) }
        userState.observeNonNull(this@TabActivity) { loadUserIcon(it) }
    }


    // ============================================================
    // Push Processing
    // ============================================================

    private fun forwardPushMessage(pushTarget: PushTarget) {
        // Passed as the callback in PushMessageReceiverInfo.Tab, so pushes that the manager
        // reports come back into the same manager.
        pushMessageReceiverManager.handlePushMessage(pushTarget)
    }

    private fun processPendingIntent(granted: Boolean) {
        // Only the first matching branch runs. With both a valid push and a deep link, only the
        // push is handled and the link stays pending. The saved owner key opens the owner screen
        // only when permission was granted. It is cleared only when no push or link was pending
        // and the screen was not opened.
        when {
            pendingPushMessage.isValid() -> {
                pushMessageReceiverManager.handlePushMessage(pendingPushMessage)
                pendingPushMessage = PushTarget.NoneTarget
            }
            !pendingUrlScheme.isNone -> handleUrlScheme()
            granted && sharedPreferences.getLatestOwnerKey().isNotEmpty() ->
                startActivity(lorderioDirections.createOwnerIntent(asContext, sharedPreferences.getLatestOwnerKey()))
            else -> sharedPreferences.clearLatestOwnerKey()
        }
    }

    // ============================================================
    // Fragment Management
    // ============================================================

    override fun getCurrentFragment(): AppBaseFragment? {
        // Collects the fragments the controller currently holds for each tab, skipping tabs whose
        // fragment is not created yet.
        val tabs = presenter.tabs.values.map { it.fragment }
        val tabsList = tabs.filterNotNull()
        val activeFragment: AppBaseFragment? = super.getCurrentFragment()

        // While a tab itself is active (or nothing is), the visible tab fragment is the active one
        return when {
            // When no fragment is active, or the active one is a tab's own fragment, the current
            // tab's page is returned instead, which may be null (also for a page that is no
            // AppBaseFragment: the tab pages' base, ya.i_2, is none, so back closes the screen).
            NullChecks.isNull(activeFragment) || tabsList.any { it === activeFragment } -> {
                tabsList.firstOrNull { it.screenType === presenter.currentTab } as? AppBaseFragment
            }
            else -> activeFragment
        }
    }

    // ============================================================
    // Lifecycle Methods
    // ============================================================

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Applies edge-to-edge insets to the root view first, which also inflates the binding.
        edgeToEdgeHelper.applyEdgeToEdge(binding.root)

        // Must come before processPendingIntent, which calls handlePushMessage on this manager.
        pushMessageReceiverManager = pushMessageReceiverManagerFactory.create(
            PushMessageReceiverInfo.Tab(binding.contentLayout, ::forwardPushMessage)
        )

        launchActivityViewModelManager.observeEvents()

        // From Android 13 the typed getParcelableExtra overload is used. createIntent always
        // writes both extras, defaulting to the None variants.
        pendingPushMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("pushMessage", PushTarget::class.java)
        } else {
            intent.getParcelableExtra<PushTarget>("pushMessage")
        }!!
        pendingUrlScheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("urlScheme", DeepLink::class.java)
        } else {
            intent.getParcelableExtra<DeepLink>("urlScheme")
        }!!

        // Observers are attached before the view model starts the token, purchase and refresh
        // work, so their first results are delivered.
        bindViewModelObservers()
        setupTabListeners()
        mainViewModel.registerPushToken()
        // Starts the one-shot purchase check, whose outcome arrives through subscriptionState and
        // handlePushStatus.
        mainViewModel.purchaseShot(asFragmentActivity)
        mainViewModel.refreshAll()
        setInitialTab()

        // On Android 13 and up, pending work waits for the notification permission result,
        // delivered through onRequestPermissionsResult. Below that it runs at once as if granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100)
        } else {
            onPermissionChanged(true)
        }

        // Clears stored purchase data after the purchase check has been started.
        sharedPreferences.apply { clearPurchase() }
    }

    /**
     * Runs whether focus is gained or lost. It reloads the current user, and its icon reaches
     * loadUserIcon through userState.
     */
    override fun onWindowFocusUpdated(hasFocus: Boolean) {
        mainViewModel.apply {
            loadCurrentUser()
            refreshIfStale()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as with a cancelled request, counts as not granted, and so does
        // any single denial. The request code is not checked.
        onPermissionChanged(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    private fun onPermissionChanged(granted: Boolean) {
        // Android 12 以上の場合
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 the pending item is processed synchronously inside the current
            // callback.
            processPendingIntent(granted)
        } else {
            // Android 12 未満の場合
            lifecycleScope.launch {
                // Below Android 12, processing is moved into a coroutine on lifecycleScope after a
                // 1 ms delay. It runs after the current callback returns, and only while the
                // lifecycle scope is active.
                delay(1)
                processPendingIntent(granted)
            }
        }
    }

    // ============================================================
    // Companion Object
    // ============================================================

    companion object {

        /**
         * メイン画面のインテントを作成
         *
         * @param context コンテキスト
         * @param pushTarget プッシュ通知のターゲット（optional）
         * @param urlScheme Deep Linkのターゲット（optional）
         * @return 設定済みのインテント
         */
        fun createIntent(
            context: Context,
            pushTarget: PushTarget = PushTarget.NoneTarget,
            urlScheme: DeepLink = DeepLink.NoneLink
        ): Intent = Intent(context, TabActivity::class.java).apply {
            // The keys must match the names read in onCreateContent, which asserts that both
            // extras are present.
            putExtra("pushMessage", pushTarget)
            putExtra("urlScheme", urlScheme)
            // If a TabActivity is already in the task, the activities above it are cleared.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
