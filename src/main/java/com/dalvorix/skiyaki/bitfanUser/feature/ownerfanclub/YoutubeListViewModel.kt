/*
 * Saves YouTube settings through the repository in a coroutine, raising the loading state for the
 * call; success emits a refresh event after a short pause, while failure logs and emits the mapped
 * error.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nb.BaseViewModel
import nf.YoutubeListResult
import pf.map
import qf.OwnerSettingRepository

class YoutubeListViewModel(
    private val ownerSettingRepository: OwnerSettingRepository,
) : BaseViewModel() {

    val refreshEvent = createEvent<Unit>()
    val errorEvent = createEvent<ErrorResult>()
    val loadingState = createLoadingState()

    fun saveYoutubeSettings(result: YoutubeListResult) {
        viewModelScope.launch {
            updateLoading(loadingState, true)

            val r = runCatching {
                ownerSettingRepository.saveSettings(result)
            }

            r.onSuccess {
                delay(100)
                emitValue(refreshEvent, Unit)
            }

            r.onFailure {
                Logger.e(it)
                emitValue(errorEvent, it.map())
            }

            // Reached after either outcome, because runCatching keeps a failure from escaping the
            // coroutine, so loading is always cleared.
            updateLoading(loadingState, false)
        }
    }
}
