package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.common.util.observeNonNull as observeValues

/** Observes the non-null values of [this] (see [app.common.util.observeNonNull]). */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) = observeValues(owner, observer)

/** [observeNonNull] in the call form that names the observed data first. */
@JvmName("observeNonNullOf")
fun <T> observeNonNull(data: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) = data.observeNonNull(owner, observer)
