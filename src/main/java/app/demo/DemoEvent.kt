/*
 * Wraps an event key so it can travel in a Bundle; fetchEvent loads the event and then sets its
 * currentTime to the server's date.
 */
package app.demo

import android.os.Parcelable
import app.account.api.GalvaTroRepository
import app.account.api.ServerDateFetcher
import galvatro.GalvaTroEvent
import galvatro.GalvaTroEventKey
import kotlinx.parcelize.Parcelize

/** A talk run on an event's own data instead of the talk sync: the event as loaded, on the server's clock. */
@Parcelize
data class DemoEvent(val eventKey: GalvaTroEventKey) : Parcelable {
    /**
     * Two sequential suspend calls: the load finishes before the date is fetched, and a failure in
     * either propagates.
     */
    suspend fun fetchEvent(repository: GalvaTroRepository, serverDateFetcher: ServerDateFetcher): GalvaTroEvent =
        repository.loadEvent(eventKey).copy(currentTime = serverDateFetcher.fetchServerDate())
}
