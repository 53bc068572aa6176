/*
 * Loads the latest event for the injected ticket through TalkSyncer and saves a bitmap as a JPEG
 * named after that event's start time, publishing results through the channels declared below.
 * fetchEvent must have succeeded before saveImage can build its file name, because the name is
 * read from the stored event.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.base.BaseViewModel
import app.common.base.EventChannel
import app.common.log.AppLogger
import app.common.util.emptyIfNull
import app.common.view.errorMessage
import app.common.view.saveBitmapAsJpeg
import app.lorderio.TalkSyncer
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import galvatro.GalvaTroEvent
import galvatro.GalvaTroTicket

class GalvaTroPhotoViewModel @AssistedInject constructor(
    private val galvaTroUseCase: TalkSyncer,
    @Assisted private val ticket: GalvaTroTicket
) : BaseViewModel() {

    companion object {
        /**
         * Ignores modelClass and always builds the view model from the ticket captured here.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            ticket: GalvaTroTicket
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast holds only when this factory is asked for GalvaTroPhotoViewModel; any
            // other class fails where the result is used.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(ticket) as T
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(ticket: GalvaTroTicket): GalvaTroPhotoViewModel
    }


    val event: EventChannel<GalvaTroEvent> = createState()
    val uri: EventChannel<Uri> = createEvent()
    val loading: EventChannel<Boolean> = createState()
    val error: EventChannel<String?> = createEvent()

    /**
     * Throws if no event has been stored yet, that is, before a successful fetchEvent.
     */
    private val talkEvent: GalvaTroEvent
        get() = event.value!!

    fun fetchEvent() {
        viewModelScope.launch {
            loading.sendState(true)
            // A failed fetch is logged, its message is posted to error, and loading is reset to
            // false. A successful fetch only publishes the event.
            runCatching { galvaTroUseCase.fetchLatest(ticket) }
                .onSuccess { event.sendState(it) }
                .onFailure {
                    AppLogger.e(it)
                    error.sendValue(it.errorMessage())
                    loading.sendState(false)
                }
        }
    }

    fun saveImage(context: Context, bitmap: Bitmap) {
        viewModelScope.launch {
            // talkEvent is read inside runCatching, so a missing event goes to onFailure instead
            // of ending the coroutine with an exception.
            runCatching {
                bitmap.saveBitmapAsJpeg(
                    context,
                    "bitfan_" + talkEvent.startDate.formatAs("yyyyMMdd_HHmm"),
                    448,
                    856
                )
            }.onSuccess { uri.sendValue(it.emptyIfNull) }
                .onFailure {
                    AppLogger.e(it)
                    // Uri.EMPTY is posted on failure, so every saveImage call sends exactly one
                    // value to uri.
                    uri.sendValue(Uri.EMPTY)
                }
        }
    }

}
