/*
 * Fetches one page of followers and publishes the outcome through two state channels and one event
 * channel. Each call runs in viewModelScope, sets loading to true, queries one of two sources and
 * then sets loading back to false.
 */
package app.garreza

import follow.FollowListType
import app.account.api.OwnerRepository
import app.common.util.BaseViewModel
import app.common.view.toErrorInfo
import app.currency.Meta
import app.lorderio.FollowerListFetcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

class FollowerViewModel(
    private val followerRepository: OwnerRepository,
    private val followerUseCase: FollowerListFetcher
) : BaseViewModel() {
    val listState = createStateChannel<Pair<List<Any>, Meta>>()
    val loadingState = createStateChannel<Boolean>()
    val messageState = createEventChannel<String>()

    fun fetchFollowers(feedOwnerCode: String, isSiteManagement: Boolean, page: Int? = null) {
        viewModelScope.launch {
            loadingState.emitValue(true)
            // Any exception from either source is caught here, logged, and turned into a message
            // event instead of crashing the coroutine.
            runCatching {
                // The flag only chooses the source: both calls use FollowListType.All and the same
                // page.
                if (isSiteManagement) {
                    followerUseCase.loadFollowers(feedOwnerCode, FollowListType.All, page)
                } else {
                    followerRepository.getFollowers(feedOwnerCode, FollowListType.All, page)
                }
            }.onSuccess {
                listState.emitValue(it)
            }.onFailure {
                Timber.e(it)
                emitError(messageState, it.toErrorInfo().message)
            }
            // Runs after both the success and the failure path, so the loading indicator is always
            // cleared.
            loadingState.emitValue(false)
        }
    }
}
