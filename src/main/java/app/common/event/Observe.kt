package app.common.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import base.observe as observeOf

/** Observes [this] with a plain function (see [base.observe]). */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) = observeOf(owner, observer)
