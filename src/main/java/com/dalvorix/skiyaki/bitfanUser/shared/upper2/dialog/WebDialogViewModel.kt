/*
 * Drives a web dialog: dispatchAction forwards dialog actions, tagged per dialog, to observers
 * through a shared event flow, while loadSession runs the repository load and reports loading,
 * success or a mapped error through state holders.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper2.dialog

import androidx.lifecycle.viewModelScope
import logging.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import base.BaseViewModel
import errors.ErrorMapper
import repository.SessionRepository

class WebDialogViewModel(private val sessionRepository: SessionRepository) : BaseViewModel()
{
    enum class DialogAction { SHOW, CANCEL, DISMISS }

    data class DialogEvent(val tag: String?, val action: DialogAction)

    val successState = createSuccessState()
    val errorState = createErrorState()
    val loadingState = createSuccessState()

    private val _events = MutableSharedFlow<DialogEvent>()
    val events: SharedFlow<DialogEvent> = _events

    fun dispatchAction(action: DialogAction, tag: String?)
    {
        viewModelScope.launch {
            // SHOW is dropped, so only CANCEL and DISMISS reach collectors; the flow keeps no
            // replay, so an event emitted while nothing collects is lost.
            if (action != DialogAction.SHOW)
            {
                _events.emit(DialogEvent(tag, action))
            }
        }
    }

    fun loadSession() {
        viewModelScope.launch {
            updateStateFlag(loadingState, true)
            runCatching { sessionRepository.load() }
                .onSuccess { updateStateFlag(successState, Unit) }
                .onFailure {
                    Logger.Forest.error(it)
                    updateState(errorState, ErrorMapper.map(it))
                }
            // Reached after either outcome, so loading clears on success and failure alike.
            updateStateFlag(loadingState, false)
        }
    }
}
