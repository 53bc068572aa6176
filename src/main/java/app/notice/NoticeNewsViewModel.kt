/*
 * Fetches one news entry by id and posts it to newsState. The news type decides whether the
 * regular notice repository or the owner notice fetcher is used. Loading is set true before the
 * fetch and false after it, whichever way the fetch ends, and failures are logged and sent as an
 * error event.
 */
package app.notice

import androidx.lifecycle.viewModelScope
import app.account.api.NoticeRepository
import app.account.api.OwnerNoticeFetcher
import app.common.view.errorMessage
import base.BaseViewModel
import kotlinx.coroutines.launch
import log.Logger
import notice.NoticeNews
import notice.NoticeNewsType

class NoticeNewsViewModel(
    private val noticeRepository: NoticeRepository,
    private val systemNoticeRepository: OwnerNoticeFetcher,
) : BaseViewModel() {
    fun loadNews(id: Long, noticeNewsType: NoticeNewsType) {
        viewModelScope.launch {
            postValue(loadingState, true)
            runCatching {
                when (noticeNewsType) {
                    NoticeNewsType.NoticeNews -> noticeRepository.fetchNews(id)
                    NoticeNewsType.SystemNotice -> systemNoticeRepository.fetchOwnerSpecialNotice(id)
                }
            }.onSuccess { news ->
                postValue(newsState, news)
            }.onFailure { error ->
                Logger.error(error)
                // A null error message becomes an empty string, so the event is still sent.
                postError(errorState, error.errorMessage().orEmpty())
            }
            postValue(loadingState, false)
        }
    }

    /**
     * news state
     */
    val newsState = createState<NoticeNews>()

    /**
     * error state
     */
    val errorState = createEvent<String>()

    /**
     * loading state
     */
    val loadingState = createState<Boolean>()
}
