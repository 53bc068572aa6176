package flows

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import base.observeEvent as observeOnce

/** Observes [this] as events, each value once (see [base.observeEvent]). */
fun <T> LiveData<T>.observeFlow(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) = observeOnce(lifecycleOwner, observer)
