package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.common.util.observeNonNull as observeValues

/** Observes the non-null values of [this] (see [app.common.util.observeNonNull]). */
fun <T> LiveData<T>.safe(owner: LifecycleOwner, observer: (T) -> Unit) = observeValues(owner, observer)
