/*
 * Each delegate reads the extra again on every property access, so the value follows later
 * setArguments or setIntent calls.
 */
package app.common.extras

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * A screen's inputs as properties: each reads the extra (an activity's intent, a fragment's
 * arguments) under the property's own name, so the screen's intent builder puts each input under
 * that name. The names below are the same delegate under the names the screens use.
 */
object IntentExtras {
    fun <T> extra(): ReadOnlyProperty<Any, T> = ReadOnlyProperty { screen, property -> read(screen, property.name) }

    /**
     * Same reader as extra; only the declared type admits the null that a missing key yields.
     */
    fun <T> extraOrNull(): ReadOnlyProperty<Any, T?> = extra()

    fun <T> parcel(): ReadOnlyProperty<Any, T> = extra()

    fun <T> delegate(): ReadOnlyProperty<Any, T> = extra()

    fun <T> intentExtra(): ReadOnlyProperty<Any, T> = extra()

    fun <T> intentProperty(): ReadOnlyProperty<Any, T> = extra()

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T> read(screen: Any, name: String): T {
        val extras = when (screen) {
            is Activity -> screen.intent?.extras
            is Fragment -> screen.arguments
            else -> null
        }
        // The cast to T is unchecked, so a value of the wrong type is not caught here; a missing
        // key or a receiver of another kind gives null.
        return extras?.get(name) as T
    }
}
