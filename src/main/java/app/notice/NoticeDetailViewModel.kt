/*
 * Loads one notice by id through the repository and publishes it. The secondary state marks
 * loading around the fetch. The primary state receives the notice on success. On failure, a
 * one-shot content event carries the error message, or an empty string if there is none.
 */
package app.notice

import androidx.lifecycle.viewModelScope
import app.account.api.NoticeRepository
import app.common.view.errorMessage
import kotlinx.coroutines.launch
import log.Logger
import notice.NoticeInfoMessage
import notice.NoticeType2 as NoticeType
import viewmodel.BaseViewModel

class NoticeDetailViewModel(
    private val noticeRepository: NoticeRepository,
) : BaseViewModel() {
    val primaryState = createState<NoticeInfoMessage>()
    val secondaryState = createState<Boolean>()
    val contentState = createEvent<String>()
    var notice = NoticeInfoMessage()
        private set

    fun loadNotice(id: Long, noticeType: NoticeType, withType: Boolean) {
        viewModelScope.launch {
            setState(secondaryState, true)

            runCatching {
                // Without withType the fetch passes NoticeType.None instead of the given type.
                val type = if (withType) noticeType else NoticeType.None
                notice = noticeRepository.fetchInfoMessage(id, type)
            }.onSuccess {
                setState(primaryState, notice)
            }.onFailure { e ->
                Logger.e(e)
                sendEvent(contentState, e.errorMessage().orEmpty())
            }

            setState(secondaryState, false)
        }
    }
}
