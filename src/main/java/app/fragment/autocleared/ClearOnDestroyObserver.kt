package app.fragment.autocleared

import androidx.lifecycle.g_2
import androidx.lifecycle.u_2

internal class ClearOnDestroyObserver(
    private val autoClearedValue: AutoClearedValue<*>
) : g_2 {
    /**
     * Drops the reference, so later reads throw until a new value is set.
     */
    override fun onDestroy(owner: u_2) {
        autoClearedValue.clear()
    }
}
