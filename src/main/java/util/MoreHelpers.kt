package util

import android.content.Context
import app.common.util.areNotificationsEnabled as areNotificationsEnabledOf
import app.common.util.formatBadgeCount as formatBadgeCountOf
import app.common.util.isNullOrSingle as isNullOrSingleOf
import app.common.util.isOnline as isOnlineOf
import app.common.util.minusOneToZero as minusOneToZeroOf

// The common helpers of app.common.util under the package name (and call form) that their callers use.

fun Int?.isNullOrSingle(): Boolean = this.isNullOrSingleOf

@get:JvmName("isNullOrSingleValue")
val Int?.isNullOrSingle: Boolean get() = this.isNullOrSingleOf

fun Int.minusOneToZero(): Int = this.minusOneToZeroOf

fun Int.formatBadgeCount(): String = this.formatBadgeCountOf

fun isOnline(context: Context): Boolean = context.isOnlineOf

fun areNotificationsEnabled(context: Context): Boolean = context.areNotificationsEnabledOf
