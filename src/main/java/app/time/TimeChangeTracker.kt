/*
 * Tracks server time at one-second granularity, starting from zero.
 */
package app.time

class TimeChangeTracker(private val currentTime: ServerClock) {
    private var value = EventTime.zero()

    fun getCurrent(): EventTime {
        return value
    }

    val current: EventTime @JvmName("currentValue") get() = value
    val eventTime: EventTime get() = value

    fun tickIfChanged(): EventTime? {
        val newValue = EventTime(currentTime.currentMillis())
        // Only a change in whole seconds counts. For readings of 1200 ms and then 1900 ms, the
        // second call returns null.
        if (newValue.toSeconds() != value.toSeconds()) {
            value = newValue
            return newValue
        }
        return null
    }
}
