/*
 * Wraps a millisecond timestamp with arithmetic, ordering and conversions to seconds. The until
 * function turns an exclusive end into an inclusive range end.
 */
package app.time

import galvatro.GalvaTroRange
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor

data class EventTime(val milliSec: Long): Comparable<EventTime> {

    constructor(date: AppDate): this(date.timeMillis)

    companion object {
        private val ZERO = EventTime(0L)
        private val MIN_VALUE = EventTime(Long.MIN_VALUE)

        fun fromSeconds(seconds: Long):EventTime {
            return EventTime(TimeUnit.SECONDS.toMillis(seconds))
        }

        fun zero() = ZERO
    }

    fun floorSeconds(): Long {
        // Rounds toward negative infinity, so -1500 ms gives -2. toSeconds truncates toward zero
        // and gives -1.
        return floor(milliSec.toDouble() / TimeUnit.SECONDS.toMillis(1)).toLong()
    }

    fun ceilSeconds(): Long {
        // Rounds up, so 1500 ms gives 2 and 1000 ms stays 1.
        return ceil(milliSec.toDouble() / TimeUnit.SECONDS.toMillis(1)).toLong()
    }

    fun toSeconds(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(milliSec)
    }

    operator fun minus(other: EventTime): EventTime {
        return EventTime(milliSec - other.milliSec)
    }

    operator fun minus(millis: Long): EventTime {
        return EventTime(milliSec - millis)
    }

    operator fun plus(other: EventTime): EventTime {
        return EventTime(milliSec + other.milliSec)
    }

    operator fun plus(millis: Long): EventTime {
        return EventTime(milliSec + millis)
    }

    operator fun times(times: Int): EventTime {
        return EventTime(milliSec * times)
    }

    operator fun times(millis: Long): EventTime {
        return EventTime(milliSec * millis)
    }

    override fun compareTo(other: EventTime): Int {
        return milliSec.compareTo(other.milliSec)
    }

    infix fun compareMillis(other: EventTime): Int = compareTo(other)

    // Half-open range [this, to); an end at or below MIN_VALUE yields an empty range
    infix fun until(to: EventTime): GalvaTroRange {
        // Without this guard, Long.MIN_VALUE minus 1 would wrap around to Long.MAX_VALUE.
        if (to <= MIN_VALUE) return GalvaTroRange.empty()
        // Subtracting one millisecond gives the last included instant, so an end of 1000 gives
        // 999.
        return GalvaTroRange(this, to - 1)
    }
}
