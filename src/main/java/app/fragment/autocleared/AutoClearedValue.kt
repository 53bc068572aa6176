package app.fragment.autocleared

import androidx.fragment.app.Fragment
import androidx.lifecycle.g_2
import androidx.lifecycle.u_2
import app.transform.a_2
import sb.j_2

/**
 * A delegate that keeps track of a value, but clears itself when the view of the [Fragment] is destroyed
 *
 */
class AutoClearedValue<T : Any>(
    val fragment: Fragment
) : a_2<Fragment, T> {
    private var value: T? = null
    init {
        fragment.h0().a(object : g_2 {
            override fun d(owner: u_2) {
                fragment.g0().h(fragment) {
                    // A null value is skipped; otherwise a ClearOnDestroyObserver is attached, so
                    // the held value is dropped when that owner is destroyed.
                    it?.h0()?.a(ClearOnDestroyObserver(this@AutoClearedValue))
                }
            }
        })
    }

    override fun a(thisRef: Fragment, property: j_2<*>): T = getValue(thisRef, property)

    operator fun getValue(
        thisRef: Fragment,
        property: j_2<*>
    ): T {
        // Throws if read before the first set, or after clear() has reset the value to null.
        return value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    operator fun setValue(
        thisRef: Fragment,
        property: j_2<*>,
        value: T
    ) {
        this.value = value
    }

    internal fun clear() {
        value = null
    }
}
