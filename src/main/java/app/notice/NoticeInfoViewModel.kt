/*
 * Loads notices of one type from the repository in a coroutine and posts them, with their Meta, to
 * itemsState. loadNotices adds the new page after the notices already held, and resetNotices
 * starts from an empty list. Failures are logged and sent as an error event.
 */
package app.notice

import androidx.lifecycle.viewModelScope
import app.account.api.NoticeRepository
import app.common.view.errorMessage
import app.currency.Meta
import base.BaseViewModel
import kotlinx.coroutines.launch
import log.Logger
import notice.NoticeInfo
import notice.NoticeType

class NoticeInfoViewModel(
    private val noticeRepository: NoticeRepository,
) : BaseViewModel() {
    fun loadNotices(type: NoticeType, userId: Int? = null) =
        fetchNotices(
            oldValue = itemsState.value?.first ?: listOf(),
            type = type,
            userId = userId
        )

    fun resetNotices(type: NoticeType) = fetchNotices(oldValue = listOf(), type = type, userId = null)

    /**
     * items state
     */
    val itemsState = createState<Pair<List<NoticeInfo>, Meta>>()

    /**
     * error state
     */
    val errorState = createEvent<String>()

    /**
     * loading state
     */
    val loadingState = createState<Boolean>()

    private fun fetchNotices(oldValue: List<NoticeInfo>, type: NoticeType, userId: Int?) {
        viewModelScope.launch {
            updateLoading(true, userId)
            runCatching {
                noticeRepository.fetchInfos(type, userId)
            }.onSuccess { result ->
                postValue(
                    itemsState,
                    Pair(oldValue + result.first, result.second)
                )
            }.onFailure { error ->
                Logger.error(error)
                // A null message becomes an empty string, so the event is still sent.
                postError(errorState, error.errorMessage().orEmpty())
            }
            // This runs after either outcome, because runCatching has already caught any failure,
            // so loading turned on above is always turned off.
            updateLoading(false, userId)
        }
    }

    // Only a full (non-paged) load drives the loading indicator
    private fun updateLoading(value: Boolean, userId: Int?) {
        if (userId == null) {
            postValue(loadingState, value)
        }
    }
}
