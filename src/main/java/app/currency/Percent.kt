/*
 * Holds a whole percentage clamped to 0..100, so Percent(150).value is 100.
 */
package app.currency

class Percent(
    rawValue: Int,
) {
    companion object {
        const val MAX = 100
        const val MIN = 0

        fun zero(): Percent = Percent(0)
    }

    val value: Int = rawValue.coerceIn(MIN, MAX)

    /**
     * Integer division truncates, so Percent(1, 3) is 33. A zero denominator throws
     * ArithmeticException.
     */
    constructor(
        numerator: Int,
        denominator: Int,
    ) : this(numerator * 100 / denominator)

    override fun equals(other: Any?): Boolean = other is Percent && value == other.value
}
