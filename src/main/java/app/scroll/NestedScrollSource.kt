/*
 * Inline wrapper over an Int naming where a scroll came from; the private constructor limits
 * values to the companion's constants.
 */
package app.scroll

@JvmInline
value class NestedScrollSource private constructor(@Suppress("unused") private val value: Int) {

    companion object {
        val SOURCE_TOUCH = NestedScrollSource(1)

        val SOURCE_NON_TOUCH = NestedScrollSource(2)

        // Aliases of the base sources
        private val SOURCE_TOUCH_DEFAULT=SOURCE_TOUCH

        private val SOURCE_NON_TOUCH_DEFAULT=SOURCE_NON_TOUCH

        private val SOURCE_FLING=NestedScrollSource(3)

        /**
         * Unlike SOURCE_FLING (value 3), this alias equals SOURCE_TOUCH, so the two compare
         * unequal.
         */
        private val SOURCE_FLING_DEFAULT=SOURCE_TOUCH_DEFAULT
    }
}
