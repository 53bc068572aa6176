/*
 * Links an Instagram account from an auth result and reports completion or failure as events, with
 * a loading state set around the call.
 */
package app.article3

import app.sns.InstagramAuthResult
import app.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.account.api.OwnerApiRepository
import app.common.view.errorMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class InstagramAuthViewModel internal constructor(private val ownerSettingRepository: OwnerApiRepository) :
    BaseViewModel() {
    val doneEvent = createEventChannel<Unit>()
    val errorEvent = createEventChannel<String>()
    val loadingEvent = createStateChannel<Boolean>()

    fun submitAuthResult(instagramAuthResult: InstagramAuthResult) {
        viewModelScope.launch {
            postState(loadingEvent, true)
            val linkResult = runCatching {
                ownerSettingRepository.linkInstagram(instagramAuthResult)
            }
            // On success, the done event is posted only after a 100 ms pause.
            if (linkResult.isSuccess) {
                delay(100)
                post(doneEvent, Unit)
            }
            linkResult.onFailure {
                Timber.e(it)
                post(errorEvent, errorMessage(it))
            }
            // Loading is cleared after either outcome, so the indicator never stays on after a
            // failed link.
            postState(loadingEvent, false)
        }
    }
}
