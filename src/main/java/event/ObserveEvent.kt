package event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import base.observeEvent as observeOnce

/** Observes [this] as events, each value once (see [base.observeEvent]). */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) = observeOnce(owner, observer)

/** [observeEvent] in the call form that names the observed data first. */
@JvmName("observeEventOf")
fun <T> observeEvent(data: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) = data.observeEvent(owner, observer)
