/*
 * Loads launch data on the view model's coroutine scope and publishes it through events, with the
 * loading state raised around each request. loadLaunchData fetches a broadcast and an owner
 * together and emits them as one pair. loadStock checks the group chat id, fetches the chat and,
 * depending on its flags, a stock thumbnail link, then emits the key, the stock id and the link.
 * Failures are logged and mapped to errorEvent.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.data

import androidx.lifecycle.viewModelScope
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatKey
import errors.RequestError
import errors.map
import extensions.isInvalid
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import repository.GroupChatRepository
import repository.OwnerRepository
import repository.StockRepository
import usecase.BroadcastUseCase
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

class LaunchActivityViewModel(
  private val ownerRepository: OwnerRepository,
  private val broadcastUseCase: BroadcastUseCase,
  private val groupChatRepository: GroupChatRepository,
  private val stockRepository: StockRepository
): BaseViewModel() {
  val resultEvent: LiveEvent<Pair<Any?, Any?>> = createEvent()
  val redirectEvent: LiveEvent<Unit> = createEvent()
  val stockEvent: LiveEvent<Triple<GroupChatKey, Long?, String>> = createEvent()
  val loadingState: LiveEvent<Boolean> = createState()
  val errorEvent: LiveEvent<RequestError> = createEvent()

  fun loadLaunchData(subdomain: String, urlToken: String, feedOwnerCode: String) {
    viewModelScope.launch {
      loadingState.update(true)
      runCatching {
        // The broadcast and the owner are fetched concurrently.
        coroutineScope {
          val broadcast = async { broadcastUseCase.fetchBroadcast(subdomain, urlToken) }
          val owner = async { ownerRepository.fetchOwner(feedOwnerCode) }
          // coroutineScope waits for both children, and if either fetch throws, the other is
          // cancelled and the exception reaches runCatching.
          Pair(broadcast.await(), owner.await())
        }
      }.onSuccess { result ->
        resultEvent.emit(result)
      }.onFailure { e ->
        Logger.e(e)
        errorEvent.emit(e.map())
      }
      loadingState.update(false)
    }
  }

  fun loadStock(stockCode: String, groupChatId: Long?, stockId: Long?){
    viewModelScope.launch {
      // An id that isInvalid rejects sends observers to redirectEvent and skips the loading state
      // and every fetch.
      if (groupChatId.isInvalid()) {
        redirectEvent.emit(Unit)
        return@launch
      }
      loadingState.update(true)
      runCatching {
        val key = GroupChatKey(stockCode, groupChatId!!)
        val groupChat = groupChatRepository.fetchGroupChat(key)
        // && binds tighter than ||, so the link is empty for a hidden chat or a chat that is both
        // locked and owned. A chat that is locked but not owned still fetches the thumbnail.
        val link = if (groupChat.isHidden || groupChat.isLocked && groupChat.isOwner) {
          ""
        } else {
          stockRepository.fetchStock(stockCode).thumbnail.url
        }
        Pair(key, link)
      }.onSuccess { (key, link) ->
        stockEvent.emit(Triple(key, stockId, link))
      }.onFailure { e ->
        Logger.e(e)
        errorEvent.emit(e.map())
      }
      loadingState.update(false)
    }
  }
}
