/*
 * Fetches the owner's SNS links, keeps the latest copy in ownerSnsLinks and signals success,
 * failure and loading as events, so observers read the links from the property after successState
 * fires.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import errors.ErrorMapper
import kotlinx.coroutines.launch
import logging.Logger
import app.article2.OwnerSnsLinks
import app.account.api.OwnerLorderioRepository

class SnsLinkViewModel(
    private val ownerLorderioRepository: OwnerLorderioRepository,
) : BaseViewModel() {

    val successState = newStateEvent<Unit>()
    var ownerSnsLinks: OwnerSnsLinks = OwnerSnsLinks()
        private set
    val loadingState = newStateEvent<Boolean>()
    /**
     * Pairs the error message with the isSnsLink flag given to loadSnsLinks, so the observer knows
     * which request context failed.
     */
    val errorState = newEvent<Pair<String, Boolean>>()

    fun loadSnsLinks(isSnsLink: Boolean) {
        viewModelScope.launch {
            emitState(loadingState, true)
            runCatching {
                ownerLorderioRepository.fetchSnsLink()
            }.onSuccess {
                ownerSnsLinks = it
                emitState(successState, Unit)
            }.onFailure {
                Logger.e(it)
                emit(errorState, Pair(ErrorMapper.toMessage(it), isSnsLink))
            }
            emitState(loadingState, false)
        }
    }

    /**
     * Overwrites the held links without emitting any event.
     */
    fun updateOwnerSnsLinks(ownerSnsLinks: OwnerSnsLinks) {
        this.ownerSnsLinks = ownerSnsLinks
    }
}
