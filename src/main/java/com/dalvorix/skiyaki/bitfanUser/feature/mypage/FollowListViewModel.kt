/*
 * Fetches a follow list for a FollowerType and optional offset. It raises loadingState during the
 * request, stores the result as state, and sends failures as mapped error events.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.mypage

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import qf.FollowerRepository
import re.FollowerType
import ye.FollowListResult

class FollowListViewModel(
    private val followerRepository: FollowerRepository
) : BaseViewModel() {
    /**
     * This is made with createState and written with setState, unlike errorEvent, so the latest
     * list result is held as state.
     */
    val successEvent = createState<FollowListResult>()
    val loadingState = createState<Boolean>()
    val errorEvent = createEvent<Any>()

    /**
     * The offset defaults to null, and that null is passed unchanged to fetchFollowList.
     */
    fun loadFollowList(type: FollowerType, offset: Int? = null) {
        viewModelScope.launch {
            setState(loadingState, true)
            runCatching {
                followerRepository.fetchFollowList(type, offset)
            }.onSuccess {
                setState(successEvent, it)
            }.onFailure {
                Logger.error(it)
                sendEvent(errorEvent, ErrorMapper.map(it))
            }
            setState(loadingState, false)
        }
    }
}
