/*
 * Wraps three app.common.util properties on Int as functions, and one of them also as a property.
 */
package util

import app.common.util.formatBadgeCount as formatBadgeCountOf
import app.common.util.isNullOrSingle as isNullOrSingleOf
import app.common.util.minusOneToZero as minusOneToZeroOf

// The common helpers of app.common.util under the package name (and call form) that their callers use.

fun Int?.isNullOrSingle(): Boolean = this.isNullOrSingleOf

/**
 * JvmName keeps this getter from clashing on the JVM with the isNullOrSingle() function above,
 * which would have the same signature.
 */
@get:JvmName("isNullOrSingleValue")
val Int?.isNullOrSingle: Boolean get() = this.isNullOrSingleOf

fun Int.minusOneToZero(): Int = this.minusOneToZeroOf

fun Int.formatBadgeCount(): String = this.formatBadgeCountOf
