/*
 * Converts whole dp to rounded pixels and reads the screen size in pixels from display metrics.
 */
package app.common.util

import android.content.Context
import kotlin.math.roundToInt

fun Int.dpToPxInt(): Int = toFloat().dpToPx().roundToInt()

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels
