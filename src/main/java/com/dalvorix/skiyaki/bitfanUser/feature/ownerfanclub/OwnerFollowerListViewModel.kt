/*
 * Loads an owner's followers of one type through the use case and reports the outcome as events:
 * loading on, then the fetched type-and-list pair or a mapped error, then loading off.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.AppLogger
import nb.BaseViewModel
import pf.ErrorMapper
import re.FollowerType
import sf.FollowerUseCase

/**
 * オーナーのフォロワー一覧を管理するViewModel
 */
class OwnerFollowerListViewModel(
    private val followerUseCase: FollowerUseCase
) : BaseViewModel() {

    val successEvent = createLiveEvent<Pair<FollowerType, List<OwnerFollower>>>()
    val loadingEvent = createLiveEvent<Boolean>()
    val errorEvent = createErrorEvent()

    /** フォロワー一覧を読み込みます。 */
    fun loadFollowers(feedOwnerCode: String, type: FollowerType, page: Int? = null) {
        // Each call launches a separate coroutine, and earlier loads are not cancelled.
        viewModelScope.launch {
            postValue(loadingEvent, true)
            runCatching {
                followerUseCase.fetchFollowers(feedOwnerCode, type, page)
            }.onSuccess {
                postValue(successEvent, it)
            }.onFailure { e ->
                AppLogger.e(e)
                postError(errorEvent, ErrorMapper.mapError(e))
            }
            // Reached after success or failure alike, so loading is cleared either way.
            postValue(loadingEvent, false)
        }
    }
}
