package app.common.util

/** True for no value or one (a count of one, or the first page). */
fun Int?.isNullOrSingle(): Boolean = this == null || this == 1
