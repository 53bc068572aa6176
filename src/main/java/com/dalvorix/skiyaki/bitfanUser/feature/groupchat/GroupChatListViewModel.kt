/*
 * Fetches the owner lorderio on viewModelScope and publishes whether chat is available, or, on
 * failure, logs the error and emits a readable message once.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import errors.ErrorMapper
import kotlinx.coroutines.launch
import logging.Logger
import usecase.OwnerFanclubUseCase

class GroupChatListViewModel(private val ownerLorderioUseCase: OwnerFanclubUseCase) : BaseViewModel() {
  val chatAvailableState = createState<Boolean>()
  val errorState = createEvent<String>()

  fun loadOwnerLorderio() {
    viewModelScope.launch {
      runCatching { ownerLorderioUseCase.fetchOwnerLorderio() }
        .onSuccess { chatAvailableState.update(!it.isChatUnavailable()) }
        .onFailure { error ->
          Logger.logError(error)
          errorState.emit(ErrorMapper.toMessage(error))
        }
    }
  }
}
