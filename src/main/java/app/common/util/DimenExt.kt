/*
 * Float helpers for trimmed number text and dp, sp and px conversion, all using system display
 * metrics instead of a given context's.
 */
package app.common.util

import android.content.res.Resources
import android.util.TypedValue

fun Float.formatWithoutTrailingZeros(): String {
    val formatted = String.format("%,.2f", this)
    // Strips trailing zeros and a bare dot: "1.50" becomes "1.5" and "2.00" becomes "2".
    return formatted.replace(Regex("[.]*0+$"), "")
}

fun Float.dpToPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics,
    )
}

val Float?.orZero: Float
    get() = this ?: 0F


fun Float.pxToDp(): Float {
    return this / 1f.dpToPx()
}

fun Float.spToPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics,
    )
}
