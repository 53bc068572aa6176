/*
 * Wraps LiveData.observe so callers pass plain lambdas: observeNonNull drops null values before
 * the callback, while observeAll passes every value through, null included.
 */
package app.common.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeNonNull(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    observe(lifecycleOwner, Observer(observer::invokeIfNotNull))
}

/** [observeNonNull] in the form that screens call it, with the live data first. */
@JvmName("observeNonNullOf")
fun <T> observeNonNull(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: (T & Any) -> Unit) =
    liveData.observeNonNull(lifecycleOwner) { it?.let(observer) }

/**
 * Null updates are skipped, so the callback never sees a null state.
 */
private fun <T> ((T) -> Unit).invokeIfNotNull(param: T?) = param?.let { invoke(param) }

fun <T> LiveData<T>.observeAll(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    observe(lifecycleOwner, Observer(observer::invokeNonNull))
}

private fun <T> ((T) -> Unit).invokeNonNull(param: T) = invoke(param)
