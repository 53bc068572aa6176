package app.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes the latest non-null value of [this] (see [observeNonNull]). */
fun <T> LiveData<T>.observeLatest(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) = observeNonNull(lifecycleOwner, observer)
