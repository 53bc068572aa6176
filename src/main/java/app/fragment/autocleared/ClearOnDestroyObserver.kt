/*
 * Lifecycle observer that nulls the given AutoClearedValue when its lifecycle reaches destroy.
 */
package app.fragment.autocleared

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ClearOnDestroyObserver(
    private val autoClearedValue: AutoClearedValue<*>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        autoClearedValue.clear()
    }
}
