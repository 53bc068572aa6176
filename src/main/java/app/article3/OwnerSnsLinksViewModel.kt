/*
 * Holds an owner's SNS links, fetches them from OwnerLorderioRepository, and reports progress and
 * results through events. refreshSnsLinks brackets the fetch with loading true and false. It
 * replaces snsLinks only when the fetch returns, so a failure keeps the earlier links.
 */
package app.article3

import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.account.api.OwnerLorderioRepository
import app.article2.OwnerSnsLinks
import app.common.view.errorMessage
import kotlinx.coroutines.launch
import logging.Logger

class OwnerSnsLinksViewModel(
    private val ownerLorderioRepository: OwnerLorderioRepository
) : BaseViewModel() {

    val snsLinksResultEvent = createEvent<Unit>()
    val snsLinksLoadingEvent = createEvent<Boolean>()
    val snsLinksErrorEvent = createSingleEvent<Pair<String?, Boolean>>()
    var snsLinks = OwnerSnsLinks()
        private set

    /**
     * SNSリンクを読み込む
     * @param showRetryButton エラー時にエラーメッセージと一緒に通知する値
     */
    fun refreshSnsLinks(showRetryButton: Boolean) {
        viewModelScope.launch {
            postEvent(snsLinksLoadingEvent, true)
            runCatching {
                snsLinks = ownerLorderioRepository.fetchSnsLink()
            }.onSuccess {
                postEvent(snsLinksResultEvent, Unit)
            }.onFailure {
                Logger.AppLogger.error(it)
                // The caller's showRetryButton flag is passed through unchanged beside the error
                // message.
                postSingleEvent(snsLinksErrorEvent, errorMessage(it) to showRetryButton)
            }
            postEvent(snsLinksLoadingEvent, false)
        }
    }

    /**
     * Sets the links locally with no fetch and no event, so observers are not notified of this
     * change.
     */
    fun updateSnsLinks(links: OwnerSnsLinks) {
        snsLinks = links
    }
}
