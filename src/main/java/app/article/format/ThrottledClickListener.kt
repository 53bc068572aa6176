/*
 * Drops clicks that come too soon after the last click that was passed on.
 */
package app.article.format

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to [body] unless the previous handled click was less than [windowMillis] ago.
 */
class ThrottledClickListener(
    private val body: (View) -> Unit,
    private val windowMillis: Long = 300L,
) : View.OnClickListener {
    private var lastClickAt = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // A lastClickAt of 0 means no click yet. With the 300 ms default, clicks at 1000 and 1200
        // ms pass only the first, and one at 1300 passes again, because dropped clicks never move
        // lastClickAt.
        if (lastClickAt != 0L && now - lastClickAt < windowMillis) return
        lastClickAt = now
        body(view)
    }
}
