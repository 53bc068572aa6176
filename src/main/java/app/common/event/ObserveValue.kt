package app.common.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.common.util.observeNonNull as observeNonNullOf

/** Observes the latest non-null value of [this] (see [app.common.util.observeNonNull]). */
fun <T> LiveData<T>.observeValue(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) = observeNonNullOf(lifecycleOwner, observer)
