package app.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import base.observeEvent as observeOnce

/** Collects the events of [this], each value once (see [base.observeEvent]). */
fun <T> LiveData<T>.collect(owner: LifecycleOwner, observer: (T) -> Unit) = observeOnce(owner, observer)
