/*
 * Exposes a duration and computeEnd; remainingAt returns computeEnd(now) unless an implementer
 * overrides it.
 */
package app.talk

import app.time.EventTime

/**
 * A phase or state that runs for a fixed time: its length and what is left of it at a given time.
 */
interface Timed {
    val duration: EventTime

    fun computeEnd(unixSec: EventTime): EventTime

    fun remainingAt(now: EventTime): EventTime = computeEnd(now)
}
