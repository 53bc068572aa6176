/*
 * Backs an intro screen with two independent loads, each launched in viewModelScope: a follow
 * check and a concurrent broadcast-plus-owner fetch. Success goes to followState or ownerState,
 * and any thrown failure is logged, mapped and sent to errorState.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.data

import androidx.lifecycle.viewModelScope
import bl.Logger
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import nb.BaseViewModel
import nb.LiveEvent
import pf.ErrorMapper
import qf.FollowRepository
import qf.OwnerRepository
import qf.UserRepository
import sf.BroadcastUseCase

class LaunchIntroActivityViewModel(
  private val userRepository: UserRepository,
  private val followRepository: FollowRepository,
  private val ownerRepository: OwnerRepository,
  private val broadcastUseCase: BroadcastUseCase
) : BaseViewModel() {

  private val ownerState: LiveEvent<Pair<BroadCastData, Owner>> = createEvent()
  private val followState: LiveEvent<Boolean> = createEvent()
  private val errorState: LiveEvent<AppError> = createEvent()

  fun getOwnerState(): LiveEvent<Pair<BroadCastData, Owner>> = ownerState
  fun getFollowState(): LiveEvent<Boolean> = followState
  fun getErrorState(): LiveEvent<AppError> = errorState

  fun fetchFollowStatus(user: User) {
    viewModelScope.launch {
      runCatching {
        // The || short-circuits, so the follow count is fetched only when the user's status does
        // not already show a follow; any count above zero counts as followed.
        val hasFollowed = user.status().hasFollowed() || userRepository.fetchFollowCount() > 0
        if (hasFollowed) {
          // If this refresh throws, the whole block fails and only an error event is sent.
          followRepository.refresh()
        }

        hasFollowed
      }.onSuccess {
        sendEvent(followState, it)
      }.onFailure {
        Logger.e(it)
        sendEvent(errorState, ErrorMapper.map(it))
      }
    }
  }

  /**
   * Feedオーナーと配信データを取得する
   */
  fun loadFeedOwner(subdomain: String, urlToken: String, feedOwnerCode: String) {
    viewModelScope.launch {
      runCatching {
        // coroutineScope runs both fetches concurrently; if either throws, the other is cancelled
        // and one failure reaches onFailure.
        coroutineScope {
          val broadcastDeferred = async { broadcastUseCase.fetchBroadcast(subdomain, urlToken) }
          val ownerDeferred = async { ownerRepository.fetchOwner(feedOwnerCode) }

          // The broadcast comes first and the owner second, matching ownerState's pair type.
          broadcastDeferred.await() to ownerDeferred.await()
        }
      }.onSuccess {
        sendEvent(ownerState, it)
      }.onFailure {
        Logger.e(it)
        sendEvent(errorState, ErrorMapper.map(it))
      }
    }
  }
}
