/*
 * Drives the browser screen that shows a notice message, keeping a UI state that starts from the
 * input's tippable flag and title. refresh loads the session status and, depending on the
 * read-mark type, the notice list, and then emits a Load event for the content URL. openUrl,
 * resolveBrowserTarget and setFlags respond to navigation inside the page. markBrowserOpened sets
 * isPageLoading, and the next setFlags call clears it. Results reach the screen as events on
 * navigationChannel, and failures reach it on errorChannel as a message paired with true.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import app.analytics.UrlParamParser
import androidx.lifecycle.viewModelScope
import app.notice.NoticeInfoMessageBrowserDetailUiState as BrowserDetailUiState
import app.notice.BrowserOpenMode
import app.notice.HostChecker
import app.campaign.CampaignStore
import common.errorMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import reuse.OpenMode
import logging.AppLogger
import notice.NoticeType
import app.account.api.NoticeRepository
import app.account.api.SessionRepository
import app.viewmodel.BaseViewModel
import app.viewmodel.EventChannel
import app.viewmodel.UiStateFlow

class NoticeInfoMessageBrowserDetailViewModel @AssistedInject constructor(
    private val sessionRepository: SessionRepository,
    val sharedCampaigns: CampaignStore,
    private val noticeRepository: NoticeRepository,
    private val bypassSessionUrlVerifier: HostChecker,
    @Assisted private val input: NoticeInfoMessageBrowserDetailInput,
) : BaseViewModel() {
    /**
     * Assisted injection supplies the screen's input when the view model is created, while Dagger
     * provides the repositories and the host checker.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(input: NoticeInfoMessageBrowserDetailInput): NoticeInfoMessageBrowserDetailViewModel
    }

    val navigationChannel: EventChannel = createEvent()
    val errorChannel: EventChannel = createEvent()

    val uiState: UiStateFlow = createState(
        BrowserDetailUiState(
            tippable = input.tippable,
            title = input.contentTitle,
        ),
    )

    /**
     * This also clears isPageLoading, so reporting navigation flags ends the loading state that
     * markBrowserOpened started.
     */
    private fun withFlags(
        canGoBack: Boolean,
        canGoForward: Boolean,
        state: BrowserDetailUiState,
    ) = state.copy(
        isPageLoading = false,
        canGoBack = canGoBack,
        canGoForward = canGoForward,
    )

    private fun withBrowserOpened(state: BrowserDetailUiState) = state.copy(isPageLoading = true)

    fun markBrowserOpened() {
        uiState.updateState { selfState -> withBrowserOpened(selfState as BrowserDetailUiState) }
    }

    fun openUrl(url: String) {
        // A same-host URL needs the session status loaded before it is reloaded with
        // requireBypassSession set to true. Any other URL is reloaded straight away with the flag
        // set to false.
        if (bypassSessionUrlVerifier.isSameHost(url)) {
            viewModelScope.launch {
                uiState.updateState { selfState ->
                    (selfState as BrowserDetailUiState).copy(isApiLoading = true)
                }
                runCatching {
                    sessionRepository.loadStatus()
                }.onSuccess {
                    postEvent(navigationChannel, WebViewAction.Reload(
                        url = url,
                        requireBypassSession = true,
                    ))
                }.onFailure { error ->
                    AppLogger.logError(error)
                    postEvent(errorChannel, error.errorMessage() to true)
                }
                // isApiLoading is reset after both success and failure.
                uiState.updateState { selfState ->
                    (selfState as BrowserDetailUiState).copy(isApiLoading = false)
                }
            }
            // Returning here stops the fallthrough Reload below, so a same-host URL produces only
            // one Reload event.
            return
        }
        postEvent(navigationChannel, WebViewAction.Reload(
            url = url,
            requireBypassSession = false,
        ))
    }

    /**
     * For example, a URL whose webTransition parses as External opens in the external browser, and
     * one that parses as Internal opens in a Chrome tab.
     */
    fun resolveBrowserTarget(url: String): BrowserOpenMode {
        // URLs whose open mode cannot be read are treated as Reuse
        return when (runCatching { UrlParamParser.parseUrlParameter(url).webTransition }.getOrDefault(OpenMode.Reuse)) {
            OpenMode.Reuse -> BrowserOpenMode.WebView
            OpenMode.Internal -> BrowserOpenMode.ChromeTab
            OpenMode.External -> BrowserOpenMode.ExternalBrowser
            // With no mode requested, the host decides the target: same-host pages stay in the
            // WebView, and all others open in a Chrome tab.
            OpenMode.None -> {
                if (bypassSessionUrlVerifier.isSameHost(url)) {
                    BrowserOpenMode.WebView
                } else {
                    BrowserOpenMode.ChromeTab
                }
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            uiState.updateState { selfState ->
                (selfState as BrowserDetailUiState).copy(isApiLoading = true)
            }
            runCatching {
                coroutineScope {
                    // The notice list is fetched for NoticeType.All with a null second argument,
                    // and only when the read-mark type asks for it. Otherwise this task just
                    // completes.
                    val fetchInfos = async {
                        if (input.readAsMarkType.shouldRefreshInfos()) {
                            noticeRepository.fetchInfos(NoticeType.All, null)
                        }
                    }
                    val loadStatus = async {
                        sessionRepository.loadStatus()
                    }
                    // Both tasks run inside coroutineScope, so if either one fails, the other is
                    // cancelled and the error reaches runCatching. The result is a single error
                    // event and no Load event.
                    fetchInfos.await()
                    loadStatus.await()
                }
            }.onSuccess {
                // The page is loaded only after both requests succeed, using the input's URL and
                // its layout flag.
                postEvent(navigationChannel, WebViewAction.Load(
                    url = input.contentUrl,
                    isLayoutApp = input.isContentLayoutApp,
                ))
            }.onFailure { error ->
                AppLogger.logError(error)
                postEvent(errorChannel, error.errorMessage() to true)
            }
            uiState.updateState { selfState ->
                (selfState as BrowserDetailUiState).copy(isApiLoading = false)
            }
        }
    }

    /**
     * The WebView reports its back and forward history through this method after navigating.
     */
    fun setFlags(
        canGoBack: Boolean,
        canGoForward: Boolean,
    ) {
        uiState.updateState { selfState ->
            withFlags(
                canGoBack = canGoBack,
                canGoForward = canGoForward,
                state = selfState as BrowserDetailUiState,
            )
        }
    }
}
