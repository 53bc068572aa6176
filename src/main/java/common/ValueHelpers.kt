/*
 * Forwards null-or-zero checks for Long and Int and a non-null LiveData observer to
 * app.common.util, so code in this package calls them without importing that package.
 */
package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.common.util.isNullOrZero as isNullOrZeroOf
import app.common.util.observeNonNull as observeNonNullOf

// Helpers of app.common.util under the package name that their callers import.

fun Long?.isNullOrZero(): Boolean = this.isNullOrZeroOf()

fun Int?.isNullOrZero(): Boolean = this.isNullOrZeroOf()

/** Observes the latest non-null value of [this] (see [app.common.util.observeNonNull]). */
fun <T> LiveData<T>.observeValue(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) = observeNonNullOf(lifecycleOwner, observer)
