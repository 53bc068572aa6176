package app.common.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import base.observeEvent as observeOnce

/** Observes an error channel: each error once (see [base.observeEvent]). */
fun <T> LiveData<T>.observeError(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) = observeOnce(lifecycleOwner, observer)
