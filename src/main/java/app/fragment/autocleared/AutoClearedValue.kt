/*
 * Property delegate that holds a value for a Fragment and sets it to null whenever one of that
 * fragment's view lifecycles is destroyed. Reading it before a set, or after it has been cleared,
 * throws.
 */
package app.fragment.autocleared

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A delegate that keeps track of a value, but clears itself when the view of the [Fragment] is destroyed
 *
 */
class AutoClearedValue<T : Any>(
    val fragment: Fragment
) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Once the fragment is created, each new view lifecycle from
                // viewLifecycleOwnerLiveData gets its own observer; a null owner, meaning no view
                // exists, is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                    it?.lifecycle?.addObserver(ClearOnDestroyObserver(this@AutoClearedValue))
                }
            }
        })
    }

    override operator fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        return value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override operator fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T
    ) {
        this.value = value
    }

    internal fun clear() {
        value = null
    }
}
