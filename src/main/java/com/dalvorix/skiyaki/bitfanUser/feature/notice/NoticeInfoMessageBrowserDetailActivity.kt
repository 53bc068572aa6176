/*
 * Shows a notice message's web content in a WebView, under a header bar with close, share, back,
 * forward, reload and tip buttons. The intent carries one input object, which seeds the view model
 * and the screen's theme. The view model emits WebViewAction events that load or reload pages with
 * the session cookies, and the WebView callbacks report page starts and history availability back
 * to it. Its UI state then drives the loading indicator, the title and which buttons are enabled.
 * Page file choosers go to one of three pick launchers that answer the page's callback, and a
 * submitted tip comment plays a heart animation and reloads the page.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.content.Context
import android.content.Intent
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.launch
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.purchase2.CommentDialogFragment
import app.purchase2.CommentListener
import notice.MessageType as ReadAsMarkType
import contract.FilePickContract as FileContract
import contract.ImagePickContract as ImageContract
import contract.VideoPickContract as VideoContract
import app.currency.WebSessionCookies
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import databinding.BrowserDetailBinding
import extensions.asActivity
import extensions.asContext
import extensions.asLifecycleOwner
import extensions.bindingLazy
import extensions.hideKeyboard
import extensions.hideLoading
import extensions.setOnSafeClickListener
import extensions.setVisibleOrGone
import extensions.showDialog
import extensions.showLoading
import extensions.tipIconRes
import extra.IntentExtras
import app.viewmodel.observeEvent
import heart.showSendHeart
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.analytics.BrowserOpener
import analytics.ShareIntentFactory
import app.analytics.ShareUrlBuilder
import app.notification.PushTarget
import app.account2.ChatNavigator
import app.account2.NavigationHelper
import app.account2.PushMessageReceiverInfo
import app.account2.PushNotifier
import timber.log.Timber
import app.purchase.PurchaseState
import app.purchase.TargetType
import uri.isEmptyUri
import app.account.api.OwnerLorderioState as UserAppModel
import app.notice.NoticeInfoMessageBrowserDetailUiState as BrowserDetailUiState
import app.notice.BrowserOpenMode as UrlOpenType

/**
 * Hilt-injected activity that also listens for tip comment submissions through CommentListener;
 * all setup runs from onCreateContent.
 */
@AndroidEntryPoint
class NoticeInfoMessageBrowserDetailActivity : HiltNoticeInfoMessageBrowserDetailActivity(),
    CommentListener {
    companion object {
        /**
         * Packs the loose arguments into NoticeInfoMessageBrowserDetailInput and delegates to
         * createIntentForInput, so both factories produce the same intent shape.
         */
        fun createIntent(
            context: Context,
            contentId: Long,
            contentUrl: String,
            contentTitle: String,
            contentDomainUrl: String,
            baseBackgroundColor: String,
            readAsMarkType: ReadAsMarkType,
            tippable: Boolean,
            tipTargetId: Long,
            tipTargetType: TargetType,
            tipStockCode: String,
        ): Intent = createIntentForInput(
            context,
            NoticeInfoMessageBrowserDetailInput.create(
                contentId = contentId,
                contentUrl = contentUrl,
                contentTitle = contentTitle,
                contentDomainUrl = contentDomainUrl,
                baseBackgroundColor = baseBackgroundColor,
                readAsMarkType = readAsMarkType,
                tippable = tippable,
                tipTargetId = tipTargetId,
                tipTargetType = tipTargetType,
                tipStockCode = tipStockCode,
            )
        )

        /**
         * Builds an explicit intent to this activity with the input stored under the "input"
         * extra; the input property below reads the activity's input through
         * IntentExtras.delegate.
         */
        fun createIntentForInput(context: Context, input: NoticeInfoMessageBrowserDetailInput): Intent {
            val intent = Intent(context, NoticeInfoMessageBrowserDetailActivity::class.java)
            intent.putExtra("input", input)
            return intent
        }
    }

    @Inject
    lateinit var userAppModel: UserAppModel

    @Inject
    lateinit var appCookie: WebSessionCookies

    /**
     * Its observeEvents is started in setupPushMessageReceiver, after the push receiver exists.
     */
    @Inject
    lateinit var launchActivityViewModelManager: ChatNavigator

    /**
     * Used once, in setupPushMessageReceiver, to build pushMessageReceiverManager.
     */
    @Inject
    lateinit var pushMessageReceiverManagerFactory: NavigationHelper
    /**
     * Assigned first thing in onCreateContent, before any push target can reach handlePushTarget.
     */
    private lateinit var pushMessageReceiverManager: PushNotifier
    /**
     * Null until the tip button is tapped; kept so onSubmitted can mark the open dialog as
     * submitted.
     */
    private var commentDialogFragment: CommentDialogFragment? = null

    override var published: Boolean? = null
    /**
     * Holds the callback from the most recent onShowFileChooser call; whichever launcher returns
     * answers it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    override var text: String = ""
    private val fileContract = FileContract()
    private val fileLauncher =
        registerForActivityResult(fileContract) {
            // An empty result answers the stored callback with null, so a cancelled pick is
            // reported to the page.
            filePathCallback?.onReceiveValue(if (it.isEmptyUri()) null else arrayOf(it))
        }
    private val imageContract = ImageContract()
    /**
     * Image picks answer the stored callback the same way: a one-element array, or null when
     * nothing was picked.
     */
    private val imageLauncher =
        registerForActivityResult(imageContract) {
            filePathCallback?.onReceiveValue(if (it.isEmptyUri()) null else arrayOf(it))
        }
    private val videoContract = VideoContract()
    private val videoLauncher =
        registerForActivityResult(videoContract) {
            // Video picks follow the same rule as the file and image launchers.
            filePathCallback?.onReceiveValue(if (it.isEmptyUri()) null else arrayOf(it))
        }

    /**
     * The view model is built through the Hilt assisted factory with this screen's input, so input
     * must be readable when viewModel is first touched in observeState.
     */
    private val viewModel: NoticeInfoMessageBrowserDetailViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<NoticeInfoMessageBrowserDetailViewModel.ViewModelFactory> { factory ->
                factory.create(input)
            }
        }
    )

    /**
     * Inflated lazily on first access, which is the edge-to-edge call in onCreateContent.
     */
    private val binding by bindingLazy { BrowserDetailBinding.inflate(layoutInflater) }

    private val input: NoticeInfoMessageBrowserDetailInput by IntentExtras.delegate()

    /**
     * Observers and WebView clients are installed before refresh, so the load events that refresh
     * triggers are collected and go through the custom WebViewClient.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)
        Timber.d("input: $input")
        setupPushMessageReceiver()
        observeState()
        setupClickListeners()
        setupWebViewClients()
        applyTheme()
        viewModel.refresh()
    }

    /**
     * The receiver gets the root view and the content id as a string, and its callback sends push
     * targets back through handlePushTarget.
     */
    private fun setupPushMessageReceiver() {
        pushMessageReceiverManager =
            pushMessageReceiverManagerFactory.create(
                PushMessageReceiverInfo.MessageBrowserDetail(
                    binding.root,
                    input.contentId.toString(),
                ) {
                    handlePushTarget(it)
                }
            )

        // The screens that a push opens are launched from here on, once the push receiver is set up.
        launchActivityViewModelManager.observeEvents()
    }

    private fun handlePushTarget(target: PushTarget) {
        pushMessageReceiverManager.handlePushMessage(target)
    }

    /**
     * For example, an unparseable string such as "blue-ish" makes parseColor throw, the failure is
     * caught, and the header and WebView are painted white.
     */
    private fun applyTheme() {
        // Falls back to white when the color string cannot be parsed
        val backgroundColor = runCatching { Color.parseColor(input.backGroundColor) }.getOrDefault(Color.WHITE)

        listOf(binding.headerLayout, binding.webView).forEach {
            it.setBackgroundColor(backgroundColor)
        }

        // Navigation buttons start disabled; renderUiState enables them later from canGoBack,
        // canGoForward and isPageIdle.
        listOf(
            binding.browserBackButton,
            binding.browserForwardButton,
            binding.browserReloadButton,
        ).forEach {
            it.isEnabled = false
        }

        // Initial visibility comes from the input; each renderUiState call then overrides it with
        // isTippableOnly.
        binding.tipButton.visibility = if (input.tippable) View.VISIBLE else View.GONE
        // The icon reflects the sharedCampaigns value at setup time only and is not updated
        // afterwards.
        binding.tipButton.setImageResource(tipIconRes(viewModel.sharedCampaigns.value))

        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    /**
     * The swipe spinner is dismissed at once because loading is shown by showLoading instead.
     * Without a current URL nothing happens; otherwise the same openUrl path as the reload button
     * runs.
     */
    private fun onRefresh() {
        binding.swipeRefresh.isRefreshing = false

        val currentUrl = binding.webView.url ?: return
        viewModel.openUrl(currentUrl)
    }

    private fun observeState() {
        // Events arrive untyped and are cast to WebViewAction before dispatch to handleWebEvent.
        viewModel.navigationChannel.observeEvent(this) {
            handleWebEvent(it as WebViewAction)
        }

        viewModel.errorChannel.observeEvent(this) {
            // Error events are message/finish pairs; the activity closes only when the second
            // element equals true, inside the callback passed to showMessage.
            val (message, finish) = it as Pair<*, *>
            this.showMessage(message as String) {
                if (finish == true) {
                    this.finish()
                }
            }
        }

        // Collection is cancelled when the activity drops below STARTED and restarts when it
        // returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    renderUiState(it as BrowserDetailUiState)
                }
            }
        }
    }

    private fun renderUiState(uiState: BrowserDetailUiState) {
        Timber.d("uiState: $uiState")
        if (uiState.isApiLoading) {
            showLoading()
        } else {
            hideLoading()
        }

        binding.title.text = uiState.title
        binding.tipButton.setVisibleOrGone(uiState.isTippableOnly)
        binding.browserBackButton.isEnabled = uiState.canGoBack
        binding.browserForwardButton.isEnabled = uiState.canGoForward
        // Reload is allowed only while the view model reports the page as idle.
        binding.browserReloadButton.isEnabled = uiState.isPageIdle
    }

    private fun handleWebEvent(event: WebViewAction) {
        Timber.d("bypassSessionSuccessEvent: $event")
        when (event) {
            is WebViewAction.Load -> {
                // Layout-app URLs are rewritten through ShareUrlBuilder with this context; others
                // load unchanged. Both paths load with the injected session cookies.
                val url = if (event.isLayoutApp) {
                    ShareUrlBuilder.build(this, event.url)
                } else {
                    event.url
                }
                binding.webView.loadWithCookie(appCookie, url)
            }

            is WebViewAction.Reload -> {
                // リロード処理
                if (event.requireBypassSession) {
                    // A bypass-session reload loads event.url with cookies again, whereas the
                    // plain branch reloads whatever page the WebView currently shows.
                    binding.webView.reloadWithCookie(appCookie, event.url)
                } else {
                    binding.webView.reload()
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.browserShareButton.setOnSafeClickListener {
            startActivity(ShareIntentFactory.createIntent(input.contentUrl))
        }

        binding.browserBackButton.setOnSafeClickListener {
            binding.webView.goBack()
        }

        binding.browserForwardButton.setOnSafeClickListener {
            binding.webView.goForward()
        }

        binding.browserReloadButton.setOnSafeClickListener {
            // Reload does not call webView.reload directly; it asks the view model to open the
            // current URL, which comes back as a WebViewAction. With no URL loaded the tap is
            // ignored.
            val currentUrl = binding.webView.url ?: return@setOnSafeClickListener
            viewModel.openUrl(currentUrl)
        }

        binding.tipButton.setOnSafeClickListener {
            // Each tap creates a new dialog and replaces the stored reference, so onSubmitted
            // marks the latest one.
            commentDialogFragment = CommentDialogFragment.newInstance(
                targetId = input.tipTargetId,
                stockCode = input.tipStockCode,
                type = input.tipTargetType
            ).also {
                showDialog(it, asActivity())
            }
        }
    }

    private fun setupWebViewClients() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                Timber.d("shouldOverrideUrlLoading: $url")
                // The view model chooses where the URL opens. Returning false lets this WebView
                // load it itself, while true means it was handed to a Custom Tab or an external
                // browser and the WebView stays on its page.
                val type = viewModel.resolveBrowserTarget(url)
                Timber.d("type: $type")
                return when (type) {
                    UrlOpenType.WebView -> {
                        // Note: app内WebViewの場合はWebViewClientの処理を無効にせず利用する
                        false
                    }

                    UrlOpenType.ChromeTab -> {
                        BrowserOpener.openCustomTab(this@NoticeInfoMessageBrowserDetailActivity.asContext(), url)
                        true
                    }

                    UrlOpenType.ExternalBrowser -> {
                        // Opens the URL with a generic ACTION_VIEW intent, leaving the choice of
                        // app to the system.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        this@NoticeInfoMessageBrowserDetailActivity.asActivity().startActivity(intent)
                        true
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Timber.d("onPageStarted: $url")
                // Called on every page start, including redirects and in-page navigations that
                // start a new page.
                viewModel.markBrowserOpened()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Timber.d("onPageFinished: $url, title: ${view?.title}")
                Timber.d("canGoBack: ${binding.webView.canGoBack()}, canGoForward: ${binding.webView.canGoForward()}")
                // After each finished page, the WebView's history state is handed to the view
                // model; the buttons' enabled state comes back through uiState.canGoBack and
                // canGoForward in renderUiState.
                viewModel.setFlags(
                    canGoBack = binding.webView.canGoBack(),
                    canGoForward = binding.webView.canGoForward(),
                )
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // The callback is stored before launching so the launcher result can answer it.
                // Only the first accept type is checked, and only exact matches: "image/png" or an
                // empty type list falls through to the file launcher. Returning true tells the
                // WebView that this app will deliver the result.
                this@NoticeInfoMessageBrowserDetailActivity.filePathCallback = filePathCallback
                when (fileChooserParams?.acceptTypes?.firstOrNull().orEmpty()) {
                    "image/*" -> imageLauncher.launch()
                    "video/*" -> videoLauncher.launch()
                    else -> fileLauncher.launch()
                }
                return true
            }
        }
    }

    /**
     * Runs when a tip comment is submitted. It hides the keyboard, marks the dialog submitted if
     * one was opened, plays the heart animation and then reloads the page so it shows the new
     * state.
     */
    override fun onSubmitted(status: PurchaseState.SuccessState) {
        hideKeyboard()
        commentDialogFragment?.markSubmitted()

        // hasCancelCommentDescription is true when the transaction body is non-empty; the
        // animation setting follows the system animator scale via areAnimatorsEnabled.
        showSendHeart(
            sendHeart = binding.sendHeart,
            hasCancelCommentDescription = status.data.transaction.body.isNotEmpty(),
            heartAnimationSupported = ValueAnimator.areAnimatorsEnabled(),
            campaignMode = viewModel.sharedCampaigns.value,
            lifecycleOwner = this.asLifecycleOwner()
        )

        // WebViewのリロード
        binding.webView.reload()
    }
}
