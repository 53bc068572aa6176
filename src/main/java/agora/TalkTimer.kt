/*
 * Uses elapsedRealtime, which keeps counting through deep sleep and ignores wall-clock changes.
 * Calling start again restarts from zero, and stop discards the elapsed time.
 */
package agora

import android.os.SystemClock

/**
 * Measures how long a talk has run: [start] marks its beginning, [stop] ends the measuring.
 */
class TalkTimer {
    private var startedAt: Long? = null

    val isRunning: Boolean get() = startedAt != null

    /** Milliseconds since [start], or 0 while stopped. */
    val elapsedMillis: Long get() = startedAt?.let { SystemClock.elapsedRealtime() - it } ?: 0L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        startedAt = null
    }
}
