/*
 * Fetches one page of owners of the given follow-list type and sends them to followersResult, with
 * loadingState set true before the request and false after. A failure is logged, and its
 * errorMessage() goes to errorEvent.
 */
package app.userprofile

import androidx.lifecycle.viewModelScope
import app.account.api.OwnerRepository
import app.common.view.errorMessage
import base.BaseViewModel
import follow.FollowListType
import kotlinx.coroutines.launch
import logging.Logger

class FollowerViewModel(private val followerRepository: OwnerRepository) : BaseViewModel() {
    val followersResult = newChannel<Any?>()
    val loadingState = newChannel<Any?>()
    val errorEvent = newEventChannel<Any?>()

    fun loadFollowers(type: FollowListType, page: Int? = null) {
        viewModelScope.launch {
            sendLoading(loadingState, true)

            runCatching {
                followerRepository.getOwners(type, page)
            }
                .onSuccess { sendLoading(followersResult, it) }
                .onFailure { example ->
                    example.let { Logger.AppLogger.error(it) }
                    sendResult(errorEvent, example.errorMessage())
                }

            // runCatching keeps a thrown error from leaving this coroutine, so this line runs
            // after both success and failure.
            sendLoading(loadingState, false)
        }
    }
}
