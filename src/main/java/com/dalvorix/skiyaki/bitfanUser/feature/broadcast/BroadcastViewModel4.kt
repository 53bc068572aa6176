/*
 * Holds a broadcast list screen's state: an owner's paged broadcasts plus a separate reservation
 * list, with page metadata and a scroll-to-top flag. Each public action starts a coroutine in
 * viewModelScope that calls the repository or loader, copies the private uiState and emits it on
 * stateEvents. Failures are logged and sent to errorEvents as a message paired with a Boolean.
 * Most paths set loadingState to true before the work and to false after it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import androidx.lifecycle.viewModelScope
import app.account.api.BroadcastRepository
import app.broadcast.Broadcast
import app.common.util.indexOfFirstOrNull
import app.common.util.isNullOrSingle
import app.common.view.errorMessage
import app.currency.Meta
import app.lorderio.LorderioBroadcastLoader
import logging.Logger
import app.viewmodel.BaseViewModel
import app.viewmodel.EventChannel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class BroadcastViewModel4(
  private val broadcastRepository: BroadcastRepository,
  private val broadcastUseCase: LorderioBroadcastLoader,
) : BaseViewModel() {
  val stateEvents: EventChannel = createEvent()
  val favoriteUpdates: EventChannel = newEvent()
  val loadingState: EventChannel = createEvent()
  /**
   * Carries pairs of an error message and a Boolean; each failure path picks the Boolean itself.
   */
  val errorEvents: EventChannel = newEvent()

  /**
   * Only the coroutines below replace this; each change builds a copy and then emits that copy.
   */
  private var uiState: BroadcastListViewState =
    BroadcastListViewState(
      broadcasts = emptyList(),
      reservationBroadcasts = emptyList(),
      meta = Meta(),
      requiredScrollTop = false,
    )

  /**
   * Set from outside and read once by processPendingSearch, which clears it.
   */
  var pendingSearch: BroadcastUpdateCellRequest? = null

  /**
   * Only an unpaged call (requestId null) toggles the loader, so later page loads run without it.
   */
  private fun updateLoading(isLoading: Boolean, requestId: Int?) {
    if (requestId == null) setEventValue(loadingState, isLoading)
  }

  private fun launchWithLoading(
    block: suspend () -> List<Broadcast>,
  ) {
    viewModelScope.launch {
      setEventValue(loadingState, true)
      // runCatching catches errors from the block, so the loading flag below is reset on both
      // success and failure.
      runCatching { block() }
        .onSuccess { reservations ->
          uiState = uiState.copy(reservationBroadcasts = reservations, requiredScrollTop = true)
          setEventValue(
            stateEvents,

            uiState,
          )
        }
        .onFailure { throwable ->
          Logger.logError(throwable)
          setEvent(
            errorEvents,

            throwable.errorMessage() to false,
          )
        }
      setEventValue(loadingState, false)
    }
  }

  private fun removeBroadcast(urlToken: String) {
    viewModelScope.launch {
      setEventValue(loadingState, true)
      runCatching { broadcastRepository.deleteBroadcast(urlToken) }
        .onSuccess {
          // After a successful delete the list is filtered locally instead of being fetched again.
          uiState =
            uiState.copy(
              broadcasts = uiState.broadcasts.filterNot { it.urlToken == urlToken },
              requiredScrollTop = false,
            )
          setEventValue(
            stateEvents,

            uiState,
          )
        }
        .onFailure { throwable ->
          Logger.logError(throwable)
          setEvent(
            errorEvents,

            throwable.errorMessage() to false,
          )
        }
      setEventValue(loadingState, false)
    }
  }

  /**
   * Appends the fetched page to the given list, so the caller decides what earlier items are kept.
   */
  private fun loadBroadcasts(broadcasts: List<Broadcast>, page: Int?) {
    viewModelScope.launch {
      updateLoading(true, page)
      runCatching { broadcastUseCase.fetchOwnerBroadcasts(page) }
        .onSuccess { (items, meta) ->
          uiState =
            uiState.copy(
              broadcasts = broadcasts + items,
              meta = meta,
              requiredScrollTop = meta.currentPage.isNullOrSingle,
            )
          setEventValue(stateEvents, uiState)
        }
        .onFailure { throwable ->
          Logger.logError(throwable)
          setEvent(
            errorEvents,

            throwable.errorMessage() to page.isNullOrSingle,
          )
        }
      updateLoading(false, page)
    }
  }

  fun reloadBroadcasts() {
    viewModelScope.launch {
      setEventValue(loadingState, true)
      runCatching {
          // coroutineScope makes both fetches run in parallel; if one fails, the other is
          // cancelled and runCatching receives the error.
          coroutineScope {
            val broadcastsDeferred = async { broadcastUseCase.fetchOwnerBroadcasts(null) }
            val lorderioDeferred = async { broadcastUseCase.fetchCurrentLorderio() }
            val (apiBroadcasts, meta) = broadcastsDeferred.await()
            val lorderioBroadcasts = lorderioDeferred.await()

            // The new state is copied from uiState only after both results have arrived.
            uiState.copy(
              broadcasts = apiBroadcasts,
              reservationBroadcasts = lorderioBroadcasts,
              meta = meta,
              requiredScrollTop = false,
            )
          }
        }
        .onSuccess { state ->
          uiState = state
          setEventValue(stateEvents, uiState)
        }
        .onFailure { throwable ->
          Logger.logError(throwable)
          setEvent(
            errorEvents,

            throwable.errorMessage() to true,
          )
        }
      setEventValue(loadingState, false)
    }
  }

  fun loadNextPage(page: Int) {
    // Passes the current list so the next page is appended to it.
    loadBroadcasts(uiState.broadcasts, page)
  }

  fun refreshAll() {
    launchWithLoading { broadcastUseCase.fetchCurrentLorderio() }
  }

  fun selectBroadcast(urlToken: String, remove: Boolean) {
    // With remove true, only the owner list is changed locally. Otherwise, the delete is followed
    // by a reservation reload.
    if (remove) {
      removeBroadcast(urlToken)
      return
    }
    launchWithLoading {
      // If the delete throws, the reservation fetch is skipped and the error path runs.
      broadcastRepository.deleteBroadcast(urlToken)
      broadcastUseCase.fetchCurrentLorderio()
    }
  }

  fun processPendingSearch() {
    val request = pendingSearch ?: return
    // Cleared before the launch so a second call cannot handle the same request again.
    pendingSearch = null
    val urlToken = request.urlToken
    viewModelScope.launch {
      runCatching { broadcastUseCase.fetchOwnerBroadcast(urlToken) }
        .onSuccess { fetched ->
          if (request.isCrossPlatformUpdate(fetched.platform)) {
            // A cross-platform change rebuilds both lists instead of patching a single entry.
            reloadBroadcasts()
            return@launch
          }
          // Replace the changed entry in the list the request refers to.
          val sourceList =
            if (request.isArchive) uiState.broadcasts else uiState.reservationBroadcasts
          // Stops without emitting when the entry is missing or the fetched value is equal to it.
          val index = sourceList.indexOfFirstOrNull { it.urlToken == urlToken } ?: return@launch
          if (sourceList[index] == fetched) return@launch
          // Example: if the archive list is [a, b, c] and b is fetched again as b2, the result is
          // [a, b2, c].
          val updatedList = sourceList.toMutableList().apply { set(index, fetched) }
          uiState =
            uiState.copy(
              broadcasts = if (request.isArchive) updatedList else uiState.broadcasts,
              reservationBroadcasts =
                if (request.isArchive) uiState.reservationBroadcasts else updatedList,
              requiredScrollTop = false,
            )
          setEventValue(stateEvents, uiState)
        }
        .onFailure { throwable ->
          Logger.logError(throwable)
          setEvent(
            errorEvents,

            throwable.errorMessage() to false,
          )
        }
    }
  }

  fun emitFavoriteState(broadcast: Broadcast) {
    viewModelScope.launch {
      // Emits no loading state; on success it sends the availability flag paired with the given
      // broadcast.
      runCatching { broadcastRepository.isBroadcastAvailable() }
        .onSuccess { isOn ->
          setEvent(favoriteUpdates, isOn to broadcast)
        }
        .onFailure { throwable ->
          Logger.logError(throwable)
          setEvent(
            errorEvents,

            throwable.errorMessage() to false,
          )
        }
    }
  }
}
