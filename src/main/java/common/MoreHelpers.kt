/*
 * Each wrapper forwards its receiver to the import-aliased original, so callers get the behaviour
 * of app.common.util and util unchanged. The two orZero overloads, for Long? and Int?, are chosen
 * by the receiver's static type.
 */
package common

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.common.util.areNotificationsEnabled as areNotificationsEnabledOf
import app.common.util.canScrollForward as canScrollForwardOf
import app.common.util.isNull as isNullOf
import app.common.util.minusOneToZero as minusOneToZeroOf
import util.orZero as orZeroOf

// The common helpers under the package name (and call form) that their callers use.

fun Int.minusOneToZero(): Int = this.minusOneToZeroOf

fun Any?.isNull(): Boolean = this.isNullOf()

fun RecyclerView.canScrollForward(): Boolean = this.canScrollForwardOf

fun Long?.orZero(): Long = this.orZeroOf()

fun Int?.orZero(): Int = this.orZeroOf()

val Context.areNotificationsEnabled: Boolean get() = this.areNotificationsEnabledOf
