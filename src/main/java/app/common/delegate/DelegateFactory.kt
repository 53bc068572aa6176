package app.common.delegate

import android.app.Activity
import kotlin.properties.ReadOnlyProperty

/** Property delegates over a screen's inputs. */
object DelegateFactory {
    /** The activity's intent extra named as the property, or [defaultValue] when it has none of that type. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T> activityExtra(defaultValue: T): ReadOnlyProperty<Activity, T> = ReadOnlyProperty { activity, property ->
        (activity.intent?.extras?.get(property.name) as? T) ?: defaultValue
    }
}
