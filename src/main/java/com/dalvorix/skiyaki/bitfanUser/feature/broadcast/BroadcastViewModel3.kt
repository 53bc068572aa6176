/*
 * Holds the editable fields of one owner broadcast and saves them. loadBroadcast fetches the
 * broadcast by urlToken, copies its fields into the public properties and emits it on detailState;
 * the screen edits those properties, and submitBroadcast sends them with the given title and flags
 * to the repository. Both calls run in viewModelScope and set loadingState to true before the
 * request and false after it. They report failures through errorEvent, and both use urlToken, so
 * updateUrlToken must be called first.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import app.broadcast.Broadcast
import app.broadcast.BroadcastPlatform
import errors.errorMessage
import kotlinx.coroutines.launch
import logging.AppLogger
import mapper.toSelectedUrl
import app.currency.SelectedUrl
import app.account.api.BroadcastRepository
import app.lorderio.LorderioBroadcastLoader
import viewmodel.BaseViewModel

class BroadcastViewModel3(
    private val broadcastRepository: BroadcastRepository,
    private val broadcastUseCase: LorderioBroadcastLoader,
) : BaseViewModel() {

    /**
     * Must be set, by loadBroadcast or the caller, before submitBroadcast; otherwise reading it
     * throws inside runCatching and the failure is sent on errorEvent.
     */
    lateinit var disclosureScope: DisclosureScope
    var startDate: AppDate? = null
    var endDate: AppDate? = null
    /**
     * Only loadBroadcast changes this, taking it from the fetched disclosure scope's isTicket.
     */
    var isRestricted: Boolean = false
        private set

    val detailState = createState<Broadcast?>()
    var platform: BroadcastPlatform = BroadcastPlatform.None
    val successEvent = createEvent<Unit>()
    val errorEvent = createEvent<Pair<String, Boolean>>()
    val loadingState = createState<Boolean>()
    private var urlToken: String = ""
    var shareParams = SelectedUrl()
    var description: String = ""

    // A missing start or end date counts as a valid range.
    fun isStartBeforeEnd(start: AppDate?, end: AppDate?): Boolean {
        if (start == null) return true
        if (end == null) return true
        // Only a negative result passes; equal dates give 0 and return false, so a range whose
        // start equals its end is rejected.
        val compare = start.date.compareTo(end.date)
        if (compare >= 0) {
            return false
        }
        return true
    }

    fun updateUrlToken(urlToken: String) {
        this.urlToken = urlToken
    }

    fun submitBroadcast(
        context: Context,
        title: String,
        notification: Boolean,
        share: Boolean,
    ) {
        viewModelScope.launch {
            loadingState.emitState(true)
            // Any exception from the repository call is caught here, logged, and sent on
            // errorEvent with false as the second value; loadingState still returns to false
            // afterwards.
            runCatching {
                broadcastRepository.updateBroadcastSchedule(
                    context = context,
                    broadcastingId = urlToken,
                    thumbnailUrl = shareParams.uri,
                    title = title,
                    description = description,
                    audience = disclosureScope,
                    commentsEnabled = platform,
                    showStatus = notification,
                    showViewCount = share,
                    scheduledDate = startDate,
                    timeShiftDate = endDate,
                )
            }.onSuccess {
                successEvent.emitEvent(Unit)
            }.onFailure { throwable ->
                AppLogger.e(throwable)
                errorEvent.emitEvent(Pair(throwable.errorMessage(), false))
            }
            loadingState.emitState(false)
        }
    }

    fun loadBroadcast() {
        viewModelScope.launch {
            loadingState.emitState(true)
            runCatching {
                // On failure no property is changed and the error is sent with true as the second
                // value, unlike submitBroadcast.
                broadcastUseCase.fetchOwnerBroadcast(urlToken)
            }.onSuccess { data ->
                shareParams = data.toSelectedUrl()
                disclosureScope = data.disclosureScope
                startDate = data.archive.showStartDatetime
                endDate = data.archive.showEndDatetime
                description = data.description
                platform = data.platform
                isRestricted = data.disclosureScope.isTicket
                detailState.emitState(data)
            }.onFailure { throwable ->
                AppLogger.e(throwable)
                errorEvent.emitEvent(Pair(throwable.errorMessage(), true))
            }
            loadingState.emitState(false)
        }
    }
}
