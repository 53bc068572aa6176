/*
 * Loads one ranking page and reports the result through three event channels. loadingFlag goes
 * true, then successEvent posts the rows with their Meta or errorEvent posts a message, and
 * finally loadingFlag goes false. The site-management flag picks the source: TipListUseCase or
 * TipFetcher.
 */
package app.garreza

import androidx.lifecycle.viewModelScope
import app.account.api.TipFetcher
import app.common.view.errorMessage
import app.common.viewmodel.BaseViewModel
import app.currency.Meta
import app.lorderio.TipListUseCase
import app.logging.AppLogger
import app.ranking.Period
import app.ranking.TipRankingUser
import kotlinx.coroutines.launch

class TipRankingViewModel(
    private val tipRepository: TipFetcher,
    private val tipUseCase: TipListUseCase
) : BaseViewModel() {

    val successEvent = createEventChannel<Pair<List<TipRankingUser>, Meta>>()
    val errorEvent = createErrorChannel<String>()
    val loadingFlag = createEventChannel<Boolean>()

    fun loadRanking(
        feedOwnerCode: String,
        type: Period,
        isSiteManagement: Boolean,
        page: Int? = null
    ) {
        viewModelScope.launch {
            loadingFlag.postValue(true)
            runCatching {
                if (isSiteManagement) {
                    tipUseCase.loadTips(feedOwnerCode, type, page)
                } else {
                    // The fetcher's result may hold null parts. A null list becomes empty and a
                    // null Meta becomes Meta(), so both sources yield the same non-null pair.
                    tipRepository.fetchTipRanking(feedOwnerCode, type, page).let { (list, meta) -> list.orEmpty() to (meta ?: Meta()) }
                }
            }.onSuccess { pair ->
                successEvent.postValue(pair)
            }.onFailure { throwable ->
                AppLogger.error(throwable)
                // Exceptions from either source are caught by runCatching, logged, and turned into
                // a message for the fragment.
                errorEvent.postValue(throwable.errorMessage())
            }
            // Runs after either outcome, so the loading flag is cleared whether the load succeeded
            // or failed.
            loadingFlag.postValue(false)
        }
    }
}
