/*
 * Splits the seconds into minutes and a remainder, recursing once on a negative value: -75 gives
 * "-01:15", and 3600 gives "60:00", since minutes never roll over into hours.
 */
package app.format

/**
 * Formats a talk's countdowns and elapsed times given in seconds, as "mm:ss"; a
 * time before the start is negative and keeps its sign.
 */
object TimeFormatter {
    fun format(seconds: Long): String =
        if (seconds < 0) "-" + format(-seconds) else "%02d:%02d".format(seconds / 60, seconds % 60)
}
