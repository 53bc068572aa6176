/*
 * Supplies fallbacks for nullable values: a caller-given default, or zero for Long and Int, plus a
 * clamp of negative counts to zero.
 */
package util

/** The value, or [default] when it is null. */
fun <T> T?.orDefault(default: T): T = this ?: default

/** [orDefault] under the name that the sign-up screen calls. */
fun <T> T?.or(default: T): T = this ?: default

fun Long?.orZero(): Long = this ?: 0L

fun Int?.orZero(): Int = this ?: 0

/** Zero for a negative count. */
fun clampNonNegative(value: Int): Int = if (value < 0) 0 else value
