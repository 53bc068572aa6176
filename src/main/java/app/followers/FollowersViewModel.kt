/*
 * Loads follower and owner data in viewModelScope, publishes results through EventChannels and
 * sends each failure's message to errorLiveData. refreshUiState builds a whole HomeUiState from
 * two parallel requests. loadFollowerState then adds owners to the HomeUiState already held in
 * uiStateLiveData, so it depends on that earlier value. Paging goes through loadPage:
 * loadFirstPage starts from an empty list and raises the loading flag, while loadNextPage appends
 * to the list already in followersLiveData without the flag.
 */
package app.followers

import androidx.lifecycle.viewModelScope
import app.account.api.OwnerLorderioState
import app.account.api.OwnerNoticeFetcher
import app.account.api.OwnerRepository
import app.account.api.OwnerRepository2
import app.article2.ChannelOwner
import app.article2.OwnerList
import app.common.util.NullChecks
import app.common.view.errorMessage
import base.BaseViewModel
import base.EventChannel
import home.HomeUiState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import notice.SystemCriticalNotice

class FollowersViewModel(
    private val followerRepository: OwnerRepository,
    private val systemNoticeRepository: OwnerNoticeFetcher,
    private val ownerRepository: OwnerRepository2,
    private val userAppModel: OwnerLorderioState
) : BaseViewModel() {
    val uiStateLiveData: EventChannel<HomeUiState> = createChannel()
    val ownerLiveData: EventChannel<SystemCriticalNotice> = createChannel()
    val followersLiveData: EventChannel<OwnerList> = createChannel()
    val loadingLiveData: EventChannel<Boolean> = createChannel()
    val errorLiveData: EventChannel<String> = createErrorChannel()
    /**
     * Last query sent to fetchFollowerPage; loadPage replaces it only with a value
     * NullChecks.isNotNullOrEmpty accepts, so later pages requested with a null query keep the
     * previous search.
     */
    private var query: String? = ""

    fun clearQuery() {
        query = ""
    }

    fun loadSystemNotice() {
        viewModelScope.launch {
            runCatching {
                systemNoticeRepository.fetchSystemCriticalNotice()
            }.onSuccess { notice ->
                sendValue(ownerLiveData, notice)
            }.onFailure { throwable ->
                Logger.logError(throwable)
                sendError(errorLiveData, throwable.errorMessage())
            }
        }
    }

    fun loadFollowerState(v: Int) {
        viewModelScope.launch {
            runCatching {
                // 팔로워 데이터 읽기
                val followers: OwnerList = followerRepository.getLiveOwners(v)
                // If uiStateLiveData holds no value yet, !! throws inside runCatching, and the
                // failure goes to errorLiveData instead of a new state.
                uiStateLiveData.getValue()!!.addOwners(followers)
            }.onSuccess { uiState: HomeUiState ->
                sendValue(uiStateLiveData, uiState)
            }.onFailure { throwable ->
                Logger.logError(throwable)
                sendError(errorLiveData, throwable.errorMessage())
            }
        }
    }

    fun loadNextPage(query: String?, page: Int?) {
        // Reads the list already published so the next page is appended to it; with nothing
        // published yet it starts from an empty list.
        val currentFollowers: OwnerList? = followersLiveData.getValue()
        val currentList = currentFollowers?.ownerList ?: emptyList()
        // false skips both loadingLiveData updates for follow-up pages.
        loadPage(currentList, query, page, false)
    }

    fun loadFirstPage(query: String?, page: Int? = null) {
        loadPage(emptyList(), query, page)
    }

    fun refreshUiState() {
        viewModelScope.launch {
            runCatching {
                // coroutineScope waits for both requests; if either throws, the other is cancelled
                // and the exception reaches runCatching.
                coroutineScope {
                    val owner = async {
                        // With the flag off no owner is requested, and null is passed to
                        // HomeUiState.
                        if (userAppModel.isLorderioEnabled) {
                            ownerRepository.fetchOwner(
                                userAppModel.joinedPrimaryNames
                            )
                        } else {
                            null
                        }
                    }

                    val followers = async {
                        val ownerPage: OwnerList = followerRepository.getLiveOwners(null)
                        // A live page with non-empty metaInfo is used and tagged true; otherwise
                        // the full owner list is fetched and tagged false.
                        if (!ownerPage.metaInfo.isEmpty()) {
                            return@async Pair(ownerPage, true)
                        }

                        val owners: OwnerList = ownerRepository.fetchOwnerList()

                        Pair(owners, false)
                    }

                    val ownerList = followers.await()

                    HomeUiState(ownerList.first, owner.await(), ownerList.second, userAppModel.isLorderioEnabled)
                }
            }.onSuccess { uiState ->
                sendValue(uiStateLiveData, uiState)
            }.onFailure { throwable ->
                Logger.logError(throwable)
                sendError(errorLiveData, throwable.errorMessage())
            }
        }
    }

    private fun loadPage(currentList: List<ChannelOwner>, query: String?, page: Int? = null, loading: Boolean = true) {
        viewModelScope.launch {
            if (NullChecks.isNotNullOrEmpty(query)) {
                this@FollowersViewModel.query = query
            }
            if (loading) {
                sendValue(loadingLiveData, true)
            }
            runCatching {
                // A null stored query is sent as an empty string.
                ownerRepository.fetchFollowerPage(this@FollowersViewModel.query.orEmpty(), false, page)
            }.onSuccess { followers ->
                // 이전 리스트와 연결
                val mergedList = currentList + followers.ownerList
                val pagedModel = OwnerList(mergedList, followers.metaInfo)

                sendValue(followersLiveData, pagedModel)
            }.onFailure { throwable ->
                sendError(errorLiveData, throwable.errorMessage())
            }
            // runCatching does not rethrow, so this runs after success and failure alike and the
            // loading flag is cleared either way.
            if (loading) {
                sendValue(loadingLiveData, false)
            }
        }
    }
}
