package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.data

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import errors.ErrorMapper
import instagram.InstagramAuthResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import model.FanclubInfo
import model.SnsConnection
import repository.OwnerFanclubRepository
import repository.OwnerSettingRepository
import youtube.YoutubeListResult

/**
 * Each save action reloads the lorderio afterwards, so every action ends with exactly one success
 * or one error event.
 */
class SnsLinkCommonViewModel(
    private val ownerLorderioRepository: OwnerFanclubRepository,
    private val ownerSettingRepository: OwnerSettingRepository,
) : BaseViewModel() {
    val successFlow = createEvent<FanclubInfo>()
    val loadingFlow = createLoadingEvent()
    val errorFlow = createEvent<ErrorMapper.ErrMsg>()

    fun connect(connection: SnsConnection) {
        launchTask {
            ownerSettingRepository.saveConnection(connection)
        }
    }

    fun saveResult(result: InstagramAuthResult) {
        launchTask {
            ownerSettingRepository.saveResult(result)
        }
    }

    fun saveStatus(result: YoutubeListResult) {
        launchTask {
            ownerSettingRepository.saveStatus(result)
        }
    }

    // Runs the given save action, then reloads the lorderio and publishes either it or the error.
    private fun launchTask(block: suspend () -> Unit) {
        viewModelScope.launch {
            loadingFlow.postFlag(true)
            // A failure in the save skips the reload; the reload only runs after the save
            // completed.
            runCatching {
                block()
                // Short pause between the save and the reload of the lorderio.
                delay(100L)
                ownerLorderioRepository.loadLorderio()
            }.onSuccess { lorderio ->
                successFlow.postValue(lorderio)
            }.onFailure { error ->
                Logger.e(error)
                errorFlow.postValue(ErrorMapper.map(error))
            }
            // Cleared after both outcomes, so the loading flag never stays set when the save or
            // reload throws.
            loadingFlow.postFlag(false)
        }
    }
}
