/*
 * Loads a feed owner's follower list and reports the outcome through events. follow launches a
 * coroutine in viewModelScope that posts loading true and calls loadFollowers. On success it posts
 * the list with its Meta; on failure it logs the error and posts its message once.
 */
package app.article3

import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.common.view.errorMessage
import app.currency.Meta
import model.TipUserEntry
import app.lorderio.FollowerListFetcher
import follow.FollowListType
import kotlinx.coroutines.launch
import logging.Logger

class FollowerViewModel(
    private val followerUseCase: FollowerListFetcher
) : BaseViewModel() {


    val followingEvent = createEvent<Pair<List<TipUserEntry>, Meta>>()
    val followLoadingEvent = createEvent<Boolean>()
    val followResultEvent = createSingleEvent<String>()

    fun follow(feedOwnerCode: String, type: FollowListType, lorderioId: Int? = null) {
        viewModelScope.launch {
            postEvent(followLoadingEvent, true)
            runCatching {
                // A null lorderioId is passed on unchanged to the fetcher.
                followerUseCase.loadFollowers(feedOwnerCode, type, lorderioId)
            }.onSuccess {
                postEvent(followingEvent, it)
            }.onFailure {
                Logger.AppLogger.error(it)
                postSingleEvent(followResultEvent, errorMessage(it))
            }
            // Runs after either branch, so loading ends on failure too.
            postEvent(followLoadingEvent, false)
        }
    }
}
