/*
 * Runs a report submission in viewModelScope and reports on three channels: loading is set to true
 * before the call and back to false after it, submitted fires on success, and error carries the
 * failure message, or an empty string when errorMessage gives none.
 */
package violation

import androidx.lifecycle.viewModelScope
import app.common.view.errorMessage
import app.common.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import logging.AppLogger

class ViolationViewModel(
    private val violationRepository: ViolationRepository,
) : BaseViewModel() {

    val submitted = createChannel<Unit>()
    val loading = createStateChannel<Boolean>()
    val error = createChannel<String>()

    fun submit(targetType: ViolationTarget, issueType: BroadcastStatus, targetId: Long, body: String) {
        viewModelScope.launch {
            loading.emitValue(true)
            // runCatching keeps a failed request from escaping the coroutine and routes it to
            // onFailure instead.
            runCatching {
                violationRepository.submitReport(targetType, issueType, targetId, body)
            }.onSuccess {
                submitted.emitValue(Unit)
            }.onFailure {
                // Passes the failure to AppLogger.e before the message reaches the error channel.
                AppLogger.e(it)
                error.emitValue(it.errorMessage().orEmpty())
            }
            // Reached after either branch, so loading returns to false whether the request
            // succeeded or failed.
            loading.emitValue(false)
        }
    }
}
