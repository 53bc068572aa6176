/*
 * Shorthand that creates an AutoClearedValue bound to this fragment, for use with by.
 */
package app.fragment.autocleared

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}
