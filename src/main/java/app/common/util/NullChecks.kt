/*
 * Two spellings of null checks: static methods on NullChecks for Java, and top-level functions
 * whose contracts allow smart casts.
 */
package app.common.util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Null checks for callers that name the value rather than call it on the value. */
object NullChecks {
    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null

    @JvmStatic
    fun isNotNull(value: Any?): Boolean = value != null

    @JvmStatic
    fun isNotNullOrEmpty(value: String?): Boolean = !value.isNullOrEmpty()
}

/**
 * The contract lets Kotlin smart-cast value to non-null after a false result, which a plain call
 * to NullChecks.isNull cannot.
 */
@OptIn(ExperimentalContracts::class)
fun isNull(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return NullChecks.isNull(value)
}

@OptIn(ExperimentalContracts::class)
fun isNotNull(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return NullChecks.isNotNull(value)
}
