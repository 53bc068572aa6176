/*
 * Loads one owner broadcast by the input's urlToken, copies its editable fields into mutable
 * properties, and sends the edited values back through the repository. loadReservation must
 * succeed before submitReservation, because submit reads disclosureScope, which is only assigned
 * on a successful load. Both calls raise isBusy while they run and report failures on errorEvents.
 * A successful load publishes the broadcast on reservation, and a successful submit emits once on
 * submitEvents.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import base.BaseViewModel
import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.account.api.BroadcastRepository
import app.broadcast.Broadcast
import app.broadcast.CommentVisibility
import errors.errorMessage
import app.currency.SelectedUrl
import app.lorderio.LorderioBroadcastLoader
import logging.AppLogger
import mapper.toSelectedUrl
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BroadcastEditReservationViewModel(
    private val broadcastRepository: BroadcastRepository,
    private val broadcastUseCase: LorderioBroadcastLoader,
    private val input: InputData
) : BaseViewModel() {

    val reservation = createStateChannel<Broadcast>()

    val submitEvents = createEventChannel<Unit>()

    val errorEvents = createEventChannel<Pair<String, Boolean>>()

    val isBusy = createStateChannel<Boolean>()

    /**
     * Stays unassigned until loadReservation succeeds, and reading it earlier throws.
     */
    lateinit var disclosureScope: DisclosureScope

    var reservationDate: AppDate? = null

    /**
     * Set from disclosureScope.isTicket on each successful load, and false before any load.
     */
    private var editLocked = false

    var thumbnail = SelectedUrl()

    var description = ""

    var platform = CommentVisibility.None

    /** A ticket broadcast's publish setting and platform stay as they are. */
    fun isEditLocked(): Boolean = editLocked

    fun submitReservation(
        context: Context,
        title: String,
        openBroadcastMenu: Boolean
    ) {
        // runCatching keeps failures inside the coroutine, so the isBusy reset after it runs on
        // success and on failure alike.
        viewModelScope.launch {
            update(isBusy, true)
            runCatching {
                // Sends the current property values rather than the loaded broadcast, so edits
                // made to them since loading are included.
                broadcastRepository.updateBroadcastDetails(
                    context, input.urlToken, thumbnail.uri, title,
                    description, disclosureScope, reservationDate, platform, openBroadcastMenu
                )
            }
            .onSuccess {
                notify(submitEvents, Unit)

            }.onFailure {
                AppLogger.e(it)
                notify(errorEvents, it.errorMessage() to true)
            }
            update(isBusy, false)
        }
    }

    /**
     * Each call starts a new fetch, and a successful one overwrites the properties with the
     * fetched copy, replacing any unsent edits.
     */
    fun loadReservation() {
        viewModelScope.launch {
            update(isBusy, true)
            runCatching {
                broadcastUseCase.fetchOwnerBroadcast(input.urlToken)
            }.onSuccess {
                thumbnail = it.toSelectedUrl()
                disclosureScope = it.disclosureScope
                reservationDate = it.scheduledStartDatetime
                description = it.description
                platform = it.platform
                // These fields are copied before update(reservation, it), so observers of
                // reservation find them already filled.
                editLocked = it.disclosureScope.isTicket
                update(reservation, it)
            }.onFailure {
                AppLogger.e(it)
                notify(errorEvents, it.errorMessage() to true)
            }
            update(isBusy, false)
        }
    }

    interface AssistedFactory {
        fun create(input: InputData): BroadcastEditReservationViewModel
    }

    @Parcelize
    data class InputData(val urlToken: String) : Parcelable

    companion object {
        /**
         * Binds the input carrying the urlToken, so the provider can build the view model through
         * the assisted factory.
         */
        fun createFactory(
            assistedFactory: AssistedFactory,
            input: InputData
        ): ViewModelProvider.Factory {
            return ViewModelFactory(assistedFactory, input)
        }

        private class ViewModelFactory(
            private val assistedFactory: AssistedFactory,
            private val input: InputData
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, and every request returns this view model cast to T.
                return assistedFactory.create(input) as T
            }
        }
    }
}
