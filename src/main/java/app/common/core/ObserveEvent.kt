package app.common.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import base.observeEvent as observeOnce

/** Observes [this] as events, each value once (see [base.observeEvent]). */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) = observeOnce(owner, observer)

/** [observeEvent] in the form that screens call it, with the live data first. */
@JvmName("observeEventOf")
fun <T> observeEvent(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) = liveData.observeEvent(owner, observer)
