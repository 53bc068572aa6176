package event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.common.util.observeAll as observeAllOf

/** Observes every value of [this], nulls included (see [app.common.util.observeAll]). */
fun <T> LiveData<T>.observeAll(owner: LifecycleOwner, observer: (T) -> Unit) = observeAllOf(owner, observer)
