/*
 * Links a YouTube account through the repository and reports the result through error, loading and
 * completed channels. saveSettings sets loading to true and runs linkYoutube inside runCatching.
 * On failure it logs the exception and emits the error message. On success it waits 100 ms and
 * then emits completion.
 */
package app.article3

import androidx.lifecycle.viewModelScope
import app.account.api.OwnerApiRepository
import app.sns.YoutubeLinkInput
import app.common.log.Logger
import app.common.view.errorMessage
import app.common.viewmodel.BaseViewModel
import app.common.viewmodel.EventChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SettingsViewModel(
    ownerSettingRepository: OwnerApiRepository
) : BaseViewModel() {
    private val settingRepository = ownerSettingRepository

    private val completedFlow = newStateChannel<Unit>()

    private val errorFlow     = newStateChannel<String>()

    private val loadingFlow   = newChannel<Boolean>()

    fun getError(): EventChannel<String> = errorFlow

    fun getLoading(): EventChannel<Boolean> = loadingFlow

    fun getCompleted(): EventChannel<Unit> = completedFlow

    fun saveSettings(result: YoutubeLinkInput) {
        viewModelScope.launch {
            emitFlowValueAsync(loadingFlow, true)

            runCatching {
                settingRepository.linkYoutube(result)
            }.onFailure { exception ->
                Logger.logStackTrace(exception)
                emitFlowValue(errorFlow, exception.errorMessage())
                // Each branch clears loading itself because no code runs after the
                // onFailure/onSuccess chain.
                emitFlowValueAsync(loadingFlow, false)
            }.onSuccess {
                // Short pause before signalling completion.
                delay(100)
                // Completion is emitted only when linkYoutube returned without throwing.
                emitFlowValue(completedFlow, Unit)
                emitFlowValueAsync(loadingFlow, false)
            }
        }
    }

}
