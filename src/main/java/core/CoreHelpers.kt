/*
 * Re-exports three app.common.util helpers under this package so callers import them from here;
 * each passes its arguments through unchanged.
 */
package core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.common.util.minusOneToZero
import app.common.util.observeNonNull as observeNonNullOf
import app.common.util.orDefault as orDefaultOf

// The common helpers of app.common.util under the package name that their callers import.

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) = observeNonNullOf(owner, observer)

/**
 * Any null handling is that of the app.common.util function it forwards to.
 */
fun <T> T?.orDefault(default: T): T = this.orDefaultOf(default)

/** An index that indexOf gave as -1 (not found) becomes 0. */
fun Int.coerceNonNegative(): Int = this.minusOneToZero
