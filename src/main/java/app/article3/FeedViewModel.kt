/*
 * Loads an owner's tip count and paged tip history for a feed screen, and reports results, errors
 * and a loading flag through BaseViewModel channels. Call setOwnerCode before any fetch, because
 * every request reads feedOwnerCode. Both fetch paths set loading to true and run their requests
 * inside runCatching. They then clear loading whether the calls succeeded or failed.
 */
package app.article3

import app.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.account.api.OwnerRepository2
import app.account.api.TipFetcher
import app.common.view.errorMessage
import app.currency.Meta
import app.ranking.TipHistory
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class FeedViewModel internal constructor(
    private val ownerRepository: OwnerRepository2,
    private val tipRepository: TipFetcher
) : BaseViewModel() {
    /**
     * Holds the tip count, the first history page's items (empty when null) and its Meta (a
     * default Meta when null). For example, 3 tips and a null item list give Triple(3,
     * emptyList(), meta).
     */
    val tips = createStateChannel<Triple<Int, List<TipHistory>, Meta>>()

    val feed = createEventChannel<Pair<List<TipHistory>?, Meta?>>()
    /**
     * Pairs the error message with true when fetchTips failed and with false when a page load
     * failed.
     */
    val error = createEventChannel<Pair<String, Boolean>>()
    val loading = createStateChannel<Boolean>()

    lateinit var feedOwnerCode: String

    fun setOwnerCode(feedOwnerCode: String) {
        this.feedOwnerCode = feedOwnerCode
    }

    fun loadPage(page: Int) {
        fetchFeed(page)
    }

    fun refresh() {
        // A null page requests the history without a page number.
        fetchFeed(null)
    }

    fun fetchTips() {
        viewModelScope.launch {
            postState(loading, true)
            val result = runCatching {
                // The two requests run at the same time; if either throws, coroutineScope cancels
                // the other and the exception reaches runCatching.
                coroutineScope {
                    val tips = async { ownerRepository.fetchTips(feedOwnerCode) }
                    val tipHistory = async { tipRepository.fetchTipHistorys(feedOwnerCode, null) }
                    val tipHistoryPage = tipHistory.await()
                    val tip = tips.await()
                    Triple(tip.count(), tipHistoryPage.first.orEmpty(), tipHistoryPage.second ?: Meta())
                }
            }
            result.onSuccess { postState(this@FeedViewModel.tips, it) }
            result.onFailure {
                Timber.e(it)
                post(error, errorMessage(it) to true)
            }
            postState(loading, false)
        }
    }

    private fun fetchFeed(page: Int?) {
        viewModelScope.launch {
            postState(loading, true)
            val result = runCatching {
                tipRepository.fetchTipHistorys(feedOwnerCode, page)
            }
            result.onSuccess { post(feed, it) }
            result.onFailure {
                Timber.e(it)
                post(error, errorMessage(it) to false)
            }
            postState(loading, false)
        }
    }
}
