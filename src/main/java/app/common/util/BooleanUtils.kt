/*
 * Java callers reach it as BooleanUtils.isTrue through @JvmStatic; null gives false.
 */
package app.common.util

/**
 * Checks on nullable flags, where null counts as false (for callers that name the object).
 */
object BooleanUtils {
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value.isTrue()
}
