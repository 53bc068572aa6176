/*
 * Turns a boolean high-quality flag into a stream quality: true gives High, false gives Standard.
 */
package app.broadcast

enum class StreamQuality {
    Standard,
    High;

    companion object {
        fun fromFlag(useHigh: Boolean): StreamQuality {
            return if (useHigh) High else Standard
        }
    }

    val isHigh: Boolean
        get() = this == High
}
