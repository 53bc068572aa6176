/*
 * Loads a feed owner's followers in viewModelScope and reports through events: a loading flag
 * around each call, the result pair on success, or a logged and mapped error on failure.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.fanclublist

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import qf.FollowerRepository
import re.FollowerType
import sf.FollowerUseCase

class FollowerListSpecificViewModel(
  private val followerRepository: FollowerRepository,
  private val followerUseCase: FollowerUseCase
) : BaseViewModel() {

  val refreshState = newEvent<Pair<List<UserDetail>, Boolean>>()
  val loadingState = newEvent<Boolean>() // true: loading / false: not loading

  val resultState = newResultEvent<LiseErrorState>()

  fun loadFollowers(feedOwnerCode: String, isFirstLoad: Boolean, page: Int? = null) {
    viewModelScope.launch {
      loadingState.postState(true)
      runCatching {
        when {
          // A first load goes through the use case. Later pages go straight to the repository.
          // Both request FollowerType.All.
          isFirstLoad -> followerUseCase.getFollowers(feedOwnerCode, FollowerType.All, page = page)
          else -> followerRepository.getFollowers(feedOwnerCode, FollowerType.All, page = page)
        }
      }.onSuccess { refreshState.postState(it) }
        .onFailure {
          Logger.Forest.error(it)
          resultState.postErrorState(ErrorMapper.map(it))
        }
      // Runs after either outcome, since runCatching keeps a thrown error from skipping it.
      loadingState.postState(false)
    }
  }
}
