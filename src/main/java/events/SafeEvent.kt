package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import base.observeEvent as observeOnce

/** Observes [this] as events, each value once (see [base.observeEvent]). */
fun <T> LiveData<T>.safeEvent(owner: LifecycleOwner, observer: (T) -> Unit) = observeOnce(owner, observer)
