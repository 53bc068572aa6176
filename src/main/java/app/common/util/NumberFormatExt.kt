/*
 * Int and Double formatting and unit helpers: grouped and compact counts, badges, clock-style
 * durations, sizes in bytes, dp and px, and colour alpha. Sizes chain megabytes to kilobytes to
 * bytes as Long, and String.format uses the default locale.
 */
package app.common.util

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import kotlin.math.max
import kotlin.math.pow

fun Int.formatWithSeparators(): String {
    return String.format("%,d", this)
}

/** [formatWithSeparators] in the form that takes the number as an argument (12345 gives "12,345"). */
@JvmName("formatWithSeparatorsOf")
fun formatWithSeparators(value: Int): String = value.formatWithSeparators()

val Int.dpToPx: Int
    get() = toFloat().dpToPx().toInt()

/**
 * Goes through mbToBytes and mbToKb, so 1 GB gives 1,073,741,824 bytes, kept as Long beyond Int
 * range.
 */
val Int.gbToBytes: Long
    get() = mbToBytes * 1024

val Int.formatBadgeCount: String
    get() = if (this > 99) "99+" else this.toString()

val Int.formatDuration: String
    get() {
        // 3725 seconds splits into 1, 2 and 5 and prints "1:02:05"; 125 seconds has no hours and
        // prints "02:05".
        val (hours, minutes, seconds) = secondsToHoursMinutesSeconds()
        return if (hours == 0) {
            String.format("%02d:%02d", minutes, seconds)
        } else {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        }
    }

val Int.isPlural: Boolean
    get() = this > 1

val Int.clampNonNegative: Int
    get() = max(this, 0)

val Int?.isNullOrSingle: Boolean
    get() = this == null || this == 1

val Int.mbToKb: Long
    get() = this * 1024L

val Int.formatCompactNumber: String
    get() {
        val suffixes = listOf("B", "M", "K")

        // Thresholds go from largest down, 10^9, 10^6 and then 10^3, and the first one met picks
        // the suffix; below 1000 the plain number is returned.
        suffixes.forEachIndexed { index, suffix ->
            val value = 1000.0.pow(3 - index)

            if (this >= value.toInt()) {
                val shortValue = this / value
                val shortValueInt = shortValue.toInt()

                // A fraction under 0.1 is dropped, so 2,040,000 gives "2M"; larger fractions get
                // one decimal.
                val formatted = if (shortValue - shortValueInt < 0.1) {
                    shortValueInt.toString()
                } else {
                    "%.1f".format(shortValue.roundToDecimals(2))
                }

                return "$formatted$suffix"
            }
        }

        return toString()
    }

val Int.formatCompactOrEmpty: String
    get() = if (this == 0) "" else this.formatCompactNumber

val Int.mbToBytes: Long
    get() = mbToKb * 1024

/** How many chunks of [chunkSize] bytes hold [length] bytes, the last one taking the remainder (70 MB in 32 MB chunks: 3). */
fun chunkCount(length: Long, chunkSize: Long): Int = ((length + chunkSize - 1) / chunkSize).toInt()

val Int?.orZero: Int
    get() = this ?: 0

val Int.pxToDp: Int
    get() = toFloat().pxToDp().toInt()

fun Int.secondsToHoursMinutesSeconds(): Triple<Int, Int, Int> {
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60
    return Triple(hours, minutes, seconds)
}

@ColorInt
fun @receiver:ColorInt Int.withAlpha(@FloatRange(from = 0.0, to = 1.0) factor: Float): Int {
    // A factor outside 0 to 1 returns the colour untouched; otherwise alpha is replaced, not
    // scaled, so 0.5 gives 127.
    if (factor < 0f || factor > 1f) {
        return this
    }

    return Color.argb(
        (factor * 255).toInt(),
        Color.red(this),
        Color.green(this),
        Color.blue(this),
    )
}

val Int.minusOneToZero: Int
    get() = if (this == -1) 0 else this

/** The number without a trailing ".0" or exponent: 1.5 gives "1.5", 2.0 gives "2". */
fun Double.toDecimalString(): String = java.math.BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()
