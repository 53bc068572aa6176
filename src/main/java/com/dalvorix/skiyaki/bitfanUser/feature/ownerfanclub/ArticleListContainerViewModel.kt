package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import errors.ErrorMapper
import kotlinx.coroutines.launch
import logging.Logger
import usecase.OwnerFanclubUseCase

class ArticleListContainerViewModel(
    private val ownerLorderioUseCase: OwnerFanclubUseCase,
) : BaseViewModel() {
    /**
     * Sticky, so an observer that subscribes after a refresh still receives it.
     */
    val refreshEvent = newStickyEvent<Unit>()
    val lorderioEvent = newEvent<OwnerLorderio>()
    /**
     * Despite the name, this carries the mapped error and a flag: false when loadLorderio fails,
     * true when refreshLorderio fails.
     */
    val loadingEvent = newEvent<Pair<Int, Boolean>>()
    private val actionEvent = newStickyEvent<Unit>()

    /**
     * Starts as an empty OwnerLorderio, so hasLorderio can be called before any load completes.
     */
    var lorderio: OwnerLorderio = OwnerLorderio()
        private set

    fun loadLorderio() {
        viewModelScope.launch {
            kotlin.runCatching { ownerLorderioUseCase.getOwnerLorderio() }
                .onSuccess {
                    lorderio = it
                    emitEvent(lorderioEvent, it)
                }
                .onFailure {
                    Logger.e(it)
                    emitEvent(loadingEvent, ErrorMapper.map(it) to false)
                }
        }
    }

    fun refreshLorderio() {
        viewModelScope.launch {
            kotlin.runCatching {
                ownerLorderioUseCase.getOwnerLorderio()
            }.onSuccess {
                lorderio = it
                // Only signals completion; observers read the updated lorderio property.
                emitLoading(refreshEvent, Unit)
            }.onFailure {
                Logger.e(it)
                emitEvent(loadingEvent, ErrorMapper.map(it) to true)
            }
        }
    }

    fun hasLorderio() = lorderio.exists()
}
