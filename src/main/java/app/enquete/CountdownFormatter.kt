/*
 * Formats the time left until an end date, measured against a server clock, as a minutes:seconds
 * string.
 */
package app.enquete

import app.time.ServerClock
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

fun formatRemainingTime(
    endDate: AppDate,
    currentTime: ServerClock,
): String {
    val remaining =
        (endDate.timeMillis - currentTime.currentMillis()).coerceAtLeast(0L)
    // Partial seconds round up and past end dates clamp to zero: 61,001 ms left gives 62 s, shown
    // as "01:02". Minutes are not capped, so 3,600 s gives "60:00".
    val totalSeconds =
        ceil(remaining.toDouble() / TimeUnit.SECONDS.toMillis(1L)).toLong()
    return "%02d:%02d".format(
        totalSeconds / TimeUnit.MINUTES.toSeconds(1L),
        totalSeconds % TimeUnit.MINUTES.toSeconds(1L),
    )
}
