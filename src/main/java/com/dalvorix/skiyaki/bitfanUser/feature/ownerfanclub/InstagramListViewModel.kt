/*
 * Sends an Instagram authorization result to the owner API to link the account. It raises
 * loadingState around the call and then posts either a completion event or an error message
 * produced by ErrorMapper.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseViewModel
import errors.ErrorMapper
import app.account.api.OwnerApiRepository
import app.sns.InstagramAuthResult

class InstagramListViewModel(
    private val ownerSettingRepository: OwnerApiRepository,
) : BaseViewModel() {
    val completionState = stateEvent<Unit>()
    val loadingState = loadingEvent<Boolean>()
    val errorState = stateEvent<String?>()

    fun connectInstagram(instagramAuthResult: InstagramAuthResult) {
        viewModelScope.launch {
            postLoading(loadingState, true)
            runCatching { ownerSettingRepository.linkInstagram(instagramAuthResult) }
                .onSuccess {
                    // The loading flag stays on through this 100 ms pause, because it is cleared
                    // only after the success branch returns.
                    delay(100)
                    postState(completionState, Unit)
                }
                .onFailure {
                    Logger.Forest.e(it)
                    postState(errorState, ErrorMapper.toMessage(it))
                }
            postLoading(loadingState, false)
        }
    }
}
