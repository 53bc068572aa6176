/*
 * Re-exposes app.common.util helpers under package util, each function a one-line call to the
 * aliased original, so callers importing util get the same results.
 */
package util

import android.content.Context
import app.common.util.dpToPxInt as dpToPxIntOf
import app.common.util.getScreenHeight as screenHeightOf
import app.common.util.getScreenWidth as screenWidthOf
import app.common.util.isNull as isNullValue
import app.common.util.isTrue as isTrueValue
import app.common.util.orFalse as orFalseValue
import app.common.util.areNotificationsEnabled as notificationsEnabledOf
import app.common.util.isOnline as isOnlineOf

/** The common helpers of [app.common.util] under this package's names. */
fun Int.dpToPxInt(): Int = dpToPxIntOf()

fun Boolean?.isTrue(): Boolean = isTrueValue()

/**
 * normalize below returns exactly what this does, since both call the same orFalse.
 */
fun Boolean?.orFalse(): Boolean = orFalseValue()

fun Any?.isNull(): Boolean = isNullValue()

fun Context.getScreenWidth(): Int = screenWidthOf()

fun Context.getScreenHeight(): Int = screenHeightOf()

/** A flag read from arguments or JSON, false when absent. */
fun Boolean?.normalize(): Boolean = orFalseValue()

/**
 * The common helper is a Context property, and this wraps it as a plain function that takes the
 * context.
 */
fun isOnline(context: Context): Boolean = context.isOnlineOf

fun areNotificationsEnabled(context: Context): Boolean = context.notificationsEnabledOf
