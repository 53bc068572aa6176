/*
 * Loads notice news in batches and appends each batch to the list already held. It publishes the
 * combined list paired with that batch's meta. Errors are logged and sent as one-shot message
 * events.
 */
package app.notice

import androidx.lifecycle.viewModelScope
import app.account.api.NoticeRepository
import app.common.view.errorMessage
import kotlinx.coroutines.launch
import log.Logger
import app.currency.Meta
import notice.NoticeNews
import viewmodel.BaseViewModel

class NoticeListViewModel(
    private val noticeRepository: NoticeRepository,
) : BaseViewModel() {
    val listState = createState<Pair<List<NoticeNews>, Meta>>()
    val eventState = createEvent<String>()
    val loadingState = createState<Boolean>()

    fun load() {
        loadNotices(emptyList(), null)
    }

    fun reload(lastId: Int? = null) {
        // Keeps the current items so the next batch is appended rather than replacing them; with
        // no list yet it starts empty.
        val current = listState.value?.first ?: emptyList()
        loadNotices(current, lastId)
    }

    private fun updateLoading(loading: Boolean, lastId: Int?) {
        // Only a load without lastId toggles the loading flag, so paging by id leaves it
        // untouched.
        if (lastId == null) {
            setState(loadingState, loading)
        }
    }

    private fun loadNotices(current: List<NoticeNews>, lastId: Int?) {
        viewModelScope.launch {
            updateLoading(true, lastId)

            runCatching {
                noticeRepository.fetchNewsBatch(lastId)
            }.onSuccess { result ->
                setState(listState, current + result.first to result.second)
            }.onFailure { e ->
                Logger.e(e)
                sendEvent(eventState, e.errorMessage().orEmpty())
            }

            updateLoading(false, lastId)
        }
    }
}
