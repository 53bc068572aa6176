package app.common.util

/** Null checks for callers that name the value rather than call it on the value. */
object NullChecks {
    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null

    @JvmStatic
    fun isNotNull(value: Any?): Boolean = value != null

    @JvmStatic
    fun isNotNullOrEmpty(value: String?): Boolean = !value.isNullOrEmpty()
}

fun isNull(value: Any?): Boolean = NullChecks.isNull(value)

fun isNotNull(value: Any?): Boolean = NullChecks.isNotNull(value)
