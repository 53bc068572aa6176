/*
 * Wraps observeFlow in an object, with the observed LiveData as the first argument.
 */
package flows

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** [observeFlow] in the call form that names the observed events first. */
object FlowUtils {
    fun <T> observe(data: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) = data.observeFlow(owner, observer)
}
