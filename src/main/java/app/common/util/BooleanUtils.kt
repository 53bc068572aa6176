package app.common.util

/**
 * Checks on nullable flags, where null counts as false.
 */
object BooleanUtils {
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
