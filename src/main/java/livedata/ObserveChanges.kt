package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import base.observeEvent as observeOnce

/** Observes the values [this] gets from now on, each once (see [base.observeEvent]). */
fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, observer: (T) -> Unit) = observeOnce(owner, observer)
