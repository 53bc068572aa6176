/*
 * Extension spellings of null and default checks; each treats null as the empty case, meaning
 * false or zero.
 */
package app.common.util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import util.orDefault as orDefaultOf

fun Boolean?.isTrue(): Boolean = this == true

/**
 * JvmName isTrueValue keeps this property's getter from clashing on the JVM with the isTrue()
 * function, since both would compile to isTrue(Boolean).
 */
@get:JvmName("isTrueValue")
val Boolean?.isTrue: Boolean
    get() = this == true

fun Boolean?.orFalse(): Boolean = this ?: false

@OptIn(ExperimentalContracts::class)
fun Any?.isNull(): Boolean {
    contract { returns(false) implies (this@isNull != null) }
    return this == null
}

@OptIn(ExperimentalContracts::class)
fun Any?.isNotNull(): Boolean {
    contract { returns(true) implies (this@isNotNull != null) }
    return this != null
}

fun <T> T?.orDefault(default: T): T = orDefaultOf(default)

fun Long?.isNullOrZero(): Boolean = this == null || this == 0L

fun Int?.isNullOrZero(): Boolean = this == null || this == 0
