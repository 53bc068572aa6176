package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.map
import qf.TipRepository

class TipUserHistoryViewModel(
    private val tipRepository: TipRepository,
) : BaseViewModel() {

    /**
     * setFeedOwner must run before any fetch; reading this lateinit property first throws
     * UninitializedPropertyAccessException inside the launched coroutine.
     */
    private lateinit var feedOwnerCode: String
    /**
     * Stays -1 until setFeedOwner assigns a real id.
     */
    private var ownerId: Long = -1L

    val successEvent = createEvent<Pair<*, *>>()
    val errorEvent = createEvent<Pair<ErrorResult, Boolean>>()
    val loadingState = createLoadingState()

    /**
     * Function to load tip history from the repository, then emit the result.
     * @param isReload: Boolean, forwarded to [errorEvent] together with the error.
     * @param page: Int?, page to load; may be null.
     */
    private fun fetchTipHistory(isReload: Boolean, page: Int?) {
        viewModelScope.launch {
            updateLoading(loadingState, true)

            // Any failure from the repository call is caught here, so the loading flag below is
            // still cleared.
            runCatching {
                tipRepository.getTipHistory(feedOwnerCode, ownerId, page)
            }
                .onSuccess {
                    emitValue(successEvent, it)
                }
                .onFailure {
                    Logger.e(it)
                    emitValue(errorEvent, it.map() to isReload)
                }

            // Runs after either outcome, so the loading state never stays true after the call
            // finishes.
            updateLoading(loadingState, false)
        }
    }

    /**
     * Function to load tip history for a specific page.
     *
     * @param page: Int, page number
     */
    fun loadTipHistoryPage(page: Int) {
        // Page loads always report their errors with isReload false.
        fetchTipHistory(false, page)
    }

    /**
     * Function to reload tip history without a specific page.
     *
     * @param isReload: Boolean - forwarded to [errorEvent].
     */
    fun reloadTipHistory(isReload: Boolean) {
        // A null page is passed to the repository in place of a page number.
        fetchTipHistory(isReload, null)
    }

    fun setFeedOwner(feedOwnerCode: String, ownerId: Long) {
        this.feedOwnerCode = feedOwnerCode
        this.ownerId = ownerId
    }
}
