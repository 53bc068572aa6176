/*
 * Backs the web dialog: requestSession shows loading, calls the repository, reports success or an
 * error message, then clears loading. postEvent relays cancel and dismiss actions with their
 * fragment tag to whoever collects events.
 */
package app.dialogs

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.EventChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.account.api.SessionRepository
import view.errorMessage

class WebDialogViewModel(
    private val sessionRepository: SessionRepository
) : BaseViewModel() {

    /**
     * Created without replay or buffer, so an event emitted while nobody collects events is
     * dropped.
     */
    private val eventChannel = MutableSharedFlow<DialogEvent>()
    val events: Flow<DialogEvent> = eventChannel

    val successFlow: EventChannel<Unit> = createEventChannel()
    val errorFlow: EventChannel<String> = createErrorChannel()
    val loadingFlow: EventChannel<Boolean> = createEventChannel()

    fun postEvent(action: DialogAction, tag: String?) {
        viewModelScope.launch {
            when (action) {
                // SHOW is never emitted, so collectors only see CANCEL and DISMISS.
                DialogAction.SHOW -> return@launch
                else -> eventChannel.emit(DialogEvent(tag, action))
            }
        }
    }

    fun requestSession() {
        viewModelScope.launch {
            loadingFlow.setFlowLoading(true)
            runCatching {
                sessionRepository.loadStatus()
            }.onSuccess {
                successFlow.setFlowLoading(Unit)
            }.onFailure {
                Logger.e(it)
                errorFlow.setFlowError(it.errorMessage())
            }
            // runCatching catches failures, so loading is turned off after both outcomes.
            loadingFlow.setFlowLoading(false)
        }
    }

    enum class DialogAction {
        SHOW,
        CANCEL,
        DISMISS,
    }

    data class DialogEvent(
        val tag: String?,
        val action: DialogAction,
    )
}
