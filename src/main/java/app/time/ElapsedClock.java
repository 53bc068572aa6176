/*
 * Singleton source of milliseconds since boot, including deep sleep, read through
 * SystemClock.elapsedRealtime.
 */
package app.time;

import android.os.SystemClock;

public final class ElapsedClock {

    public static final ElapsedClock INSTANCE = new ElapsedClock();

    private ElapsedClock() {

    }

    public final long elapsedRealtimeMillis() {
        return SystemClock.elapsedRealtime();
    }
}
