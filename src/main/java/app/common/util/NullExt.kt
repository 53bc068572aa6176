package app.common.util

import util.orDefault as orDefaultOf

fun Boolean?.isTrue(): Boolean = this == true

@get:JvmName("isTrueValue")
val Boolean?.isTrue: Boolean
    get() = this == true

fun Boolean?.orFalse(): Boolean = this ?: false

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null

fun <T> T?.orDefault(default: T): T = orDefaultOf(default)

fun Long?.isNullOrZero(): Boolean = this == null || this == 0L

fun Int?.isNullOrZero(): Boolean = this == null || this == 0
