/*
 * Links or updates one SNS connection through the settings repository, then publishes the owner's
 * current SNS links. Each public method hands its repository call to runLoad. runLoad raises
 * loadingState around the work. On success it posts freshly fetched links to resultState. On any
 * failure it logs the error and posts a message to errorState. Each call launches its own
 * coroutine in viewModelScope, so calls are not queued behind each other.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.account.api.OwnerApiRepository
import app.account.api.OwnerLorderioRepository
import app.article2.OwnerSnsLink
import app.article2.OwnerSnsLinks
import app.common.base.BaseViewModel
import app.common.view.errorMessage
import app.sns.InstagramAuthResult
import app.logging.Logger
import app.sns.YoutubeLinkInput
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Backing state and actions for lorderio settings.
 */
class LorderioSettingsViewModel(
    private val ownerLorderioRepository: OwnerLorderioRepository,
    private val ownerSettingRepository: OwnerApiRepository
) : BaseViewModel() {

    val resultState = createChannel<OwnerSnsLinks>()
    val loadingState = createStateChannel<Boolean>()
    val errorState = createChannel<String>()

    fun updateConnection(connection: OwnerSnsLink) {
        runLoad { ownerSettingRepository.updateProfile(connection) }
    }

    fun saveSettings(result: InstagramAuthResult) {
        runLoad { ownerSettingRepository.linkInstagram(result) }
    }

    fun saveAccount(result: YoutubeLinkInput) {
        runLoad { ownerSettingRepository.linkYoutube(result) }
    }

    // Runs the update, then reloads the SNS links after a short pause.
    private fun runLoad(load: suspend () -> Unit) {
        viewModelScope.launch {
            updateState(loadingState, true)
            // One runCatching covers the update, the pause and the fetch, so if load throws, the
            // fetch is skipped and only the error is posted.
            runCatching {
                load()
                delay(100)
                ownerLorderioRepository.fetchSnsLink()
            }.onSuccess { value ->
                postValue(resultState, value)
            }.onFailure { error ->
                Logger.error(error)
                postValue(errorState, error.errorMessage())
            }
            // Runs after either branch, because runCatching hands the failure to onFailure instead
            // of rethrowing it.
            updateState(loadingState, false)
        }
    }
}
