/*
 * A closed range of EventTime that also reports an exclusive end one step past its inclusive end.
 */
package galvatro

import app.time.EventTime

class GalvaTroRange(
    private val first: EventTime,
    private val lastInclusive: EventTime,
): ClosedRange<EventTime>, OpenEndRange<EventTime> {

    override val start: EventTime
        get() = first

    override val endInclusive: EventTime
        get() = lastInclusive

    /**
     * Derived through EventTime's plus with a Long.
     */
    override val endExclusive: EventTime
        get() = lastInclusive + 1L

    override fun contains(value: EventTime): Boolean {
        return value <= endInclusive && value >= start
    }

    override fun isEmpty() = start > endInclusive

    companion object {
        /**
         * Built with a start of EventTime(1L) after an end of EventTime.zero(), so isEmpty reports
         * true.
         */
        fun empty() = GalvaTroRange(EventTime(1L), EventTime.zero())
    }
}
