package app.common.util

/** True when there is a value. */
fun Any?.isPresent(): Boolean = this != null
