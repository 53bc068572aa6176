/*
 * Loads one event, identified by a key and an id, into eventState and reports progress and
 * failures through the loading and error channels. Once a fetch succeeds, tickLoop starts a
 * coroutine that emits a bare signal on tick every 200 ms. The event getter is a shortcut for the
 * current value of eventState. A failed fetch logs the error and posts its message, and no ticks
 * start.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import base.BaseViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import errors.errorMessage
import app.lorderio.TalkSyncer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import galvatro.GalvaTroEvent
import galvatro.GalvaTroEventKey

class GalvaTroOwnerEventViewModel @AssistedInject constructor(
    private val galvaTroUseCase: TalkSyncer,
    @Assisted private val eventKey: GalvaTroEventKey,
    @Assisted private val eventId: Long,
) : BaseViewModel() {
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            eventKey: GalvaTroEventKey,
            eventId: Long,
        ): GalvaTroOwnerEventViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            eventKey: GalvaTroEventKey,
            eventId: Long,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(eventKey = eventKey, eventId = eventId) as T
                }
            }
    }

    val eventState = newStateChannel<GalvaTroEvent>()
    /**
     * Carries no data, so each emission acts only as a timing signal for observers.
     */
    val tick = newEventChannel<Unit>()

    // Emits a tick every 200 ms for as long as the view model lives
    private fun tickLoop() {
        viewModelScope.launch {
            // The loop has no exit condition and stops only when viewModelScope is cancelled,
            // which takes effect at the delay call.
            while (true) {
                tick.postValue(Unit)
                delay(200)
            }
        }
    }

    val event: GalvaTroEvent?
        get() = eventState.value

    val loading = newStateChannel<Boolean>()
    val error = newEventChannel<String>()

    fun loadEvent() {
        viewModelScope.launch {
            loading.value = true
            runCatching {
                galvaTroUseCase.fetchTalk(eventKey, eventId)
            }.onSuccess { event ->
                this@GalvaTroOwnerEventViewModel.eventState.value = event
                // Ticks begin only after the event has been stored, so observers can read event on
                // every tick.
                tickLoop()
            }
                .onFailure {
                    Logger.log(it)
                    error.postValue(it.errorMessage())
                }
            // Runs after both success and failure, because runCatching keeps the fetch's exception
            // from ending the coroutine.
            loading.value = false
        }
    }
}
