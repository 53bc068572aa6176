/*
 * Tracks the lifecycle state of a broadcast enquete against a server clock. Callers poll snapshot,
 * which returns a value from the time tracker together with a state transition, or null when the
 * state is unchanged. updateEnquete swaps in new enquete data and recomputes the state. All state
 * checks read the clock through the same ServerClock instance that the tracker uses.
 */
package app.enquete

import app.state.VideoState
import app.time.EventTime
import app.time.ServerClock
import app.time.TimeChangeTracker
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastEnquete
import kotlin.Pair

class EnqueteTimer(
    enqueteInput: BroadcastEnquete,
    currentTime: ServerClock,
) {
    private val clock = currentTime
    private val timer = TimeChangeTracker(currentTime)

    var state: VideoState = VideoState.Idle
        private set
    var enquete: BroadcastEnquete = enqueteInput
        private set

    /**
     * Returns the new state only when it differs from the stored one, so repeated calls with an
     * unchanged state yield null.
     */
    private fun updateStateIfChanged(now: EventTime): VideoState? {
        val newState = computeState(now)
        return if (newState != this.state) {
            this.state = newState
            newState
        } else null
    }

    /**
     * Order matters: an invalid enquete is Idle before any time check, and a passed end date gives
     * Ended even when a choice id is set.
     */
    private fun computeState(now: EventTime): VideoState =
        when {
            !enquete.isValid() -> VideoState.Idle
            now >= EventTime(enquete.endDate) -> VideoState.Ended
            enquete.hasChoiceId() -> VideoState.Running(enquete.endDate)
            else -> VideoState.Pending(enquete.endDate)
        }

    /**
     * The first element comes from timer.tickIfChanged and the second is the transition, null
     * unless the state changed on this call.
     */
    fun snapshot(): Pair<EventTime?, VideoState?> {
        val tick = timer.tickIfChanged()
        val transition = updateStateIfChanged(EventTime(clock.currentMillis()))
        return tick to transition
    }

    fun getClock(): ServerClock {
        return clock
    }

    fun extendDuration(newDurationSec: Long) {
        enquete.choiceId = newDurationSec
    }

    /**
     * The transition caused here is stored but not returned, so the following snapshot reports
     * null for it.
     */
    fun updateEnquete(enquete: BroadcastEnquete) {
        this.enquete = enquete
        updateStateIfChanged(EventTime(clock.currentMillis()))
    }
}
