/*
 * Holds the state for one ticket's event screen. loadTicket fetches the latest event for the
 * injected ticket, publishes it on eventChannel and then starts a 200 ms poll tick. sendRequest
 * syncs that stored event through the use case. Both wrap their work in loadingChannel true/false,
 * send failures to the logger and errorChannel, and send a sync's outcome to resultChannel.
 * sendRequest needs a successful loadTicket first, because it reads the event from eventChannel.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.core.BaseViewModel
import app.common.core.EventChannel
import app.common.log.Logger
import app.common.view.errorMessage
import app.lorderio.TalkSyncer
import app.time.EventTime
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import galvatro.GalvaTroEvent
import galvatro.GalvaTroTicket

class GalvaTroUserEventViewModel @AssistedInject constructor(
    private val galvaTroUseCase: TalkSyncer,
    @Assisted private val ticket: GalvaTroTicket
) : BaseViewModel() {

    /**
     * Its last value doubles as currentEvent and stays empty until loadTicket succeeds.
     */
    val eventChannel: EventChannel<GalvaTroEvent> = createChannel()

    val pollChannel: EventChannel<Unit> = createChannel()

    val loadingChannel = createChannel<Boolean>()
    val errorChannel = createChannel<String?>()
    val resultChannel = createChannel<Boolean>()

    val currentEvent: GalvaTroEvent?
        get() = eventChannel.value

    fun sendRequest(nowSeconds: Long) {
        // Returns without posting anything, not even loading, when no event has been loaded yet.
        val currentEvent = currentEvent ?: return
        viewModelScope.launch {
            postValue(loadingChannel, true)

            runCatching {
                // Passes the event contents, the caller's time in seconds and the event's own
                // clock read as milliseconds into an EventTime.
                galvaTroUseCase
                    .syncIfNeeded(currentEvent.contents, ticket, nowSeconds, EventTime(currentEvent.currentTime.currentMillis()))
            }
                .onSuccess { message ->
                    postResult(resultChannel, message)
                }
                .onFailure {
                    Logger.error(it)
                    postResult(errorChannel, it.errorMessage())
                }

            // Runs after either branch, so loading is cleared on success and on failure alike.
            postValue(loadingChannel, false)
        }
    }


    fun loadTicket() {
        viewModelScope.launch {
            postValue(loadingChannel, true)

            runCatching {
                galvaTroUseCase.fetchLatest(ticket)
            }
                .onSuccess {
                    postValue(eventChannel, it)
                    // Polling starts only once an event is stored, so pollChannel stays silent
                    // while nothing is loaded.
                    startPolling()
                }
                .onFailure {
                    Logger.error(it)
                    postResult(errorChannel, it.errorMessage())
                }

            postValue(loadingChannel, false)
        }
    }

    // Ticks the poll channel every 200 ms for as long as the view model scope is alive.
    private fun startPolling() {
        viewModelScope.launch {
            while (true) {
                postValue(pollChannel, Unit)
                delay(200)
            }
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            ticket: GalvaTroTicket
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass and returns the assisted view model cast to T, built with
                    // the ticket captured here.
                    return assistedFactory.create(ticket) as T
                }
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(ticket: GalvaTroTicket): GalvaTroUserEventViewModel
    }
}
