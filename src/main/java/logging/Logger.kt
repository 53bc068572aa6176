/*
 * Funnels every log call into one private write, which picks a priority and hands text or a
 * throwable to Timber. The class cannot be built, so callers use its companion, also reachable as
 * Forest or AppLogger.
 */
package logging

import timber.log.Timber

/**
 * The app's log: messages and errors go to Timber. Callers reach it as `Logger`, `Logger.AppLogger`
 * or `AppLogger`.
 */
class Logger private constructor() {
    companion object AppLogger {
        /** The same logger under Timber's name for it. */
        val Forest: AppLogger get() = this

        /** Reached as `Logger.AppLogger` where `Logger` is another package's alias of this class. */
        @Suppress("ObjectPropertyName")
        val AppLogger: AppLogger get() = this

        /**
         * A Throwable value goes to Timber as the error, with message as the text. Any other value
         * is joined with message by a space, with nulls dropped. Example: warn("load", "slow")
         * logs "load slow", and e(null) logs an empty string.
         */
        private fun write(priority: Int, value: Any?, message: String?) {
            if (value is Throwable) {
                Timber.log(priority, value, message)
            } else {
                Timber.log(priority, listOfNotNull(value?.toString(), message).joinToString(" "))
            }
        }

        /**
         * Each level has several names: d and debug log at DEBUG, i and log at INFO, warn at WARN,
         * and all the rest at ERROR.
         */
        fun d(message: Any?) = write(android.util.Log.DEBUG, message, null)
        fun debug(message: Any?) = d(message)
        fun i(message: Any?) = write(android.util.Log.INFO, message, null)
        fun log(message: Any?) = write(android.util.Log.INFO, message, null)
        fun logWithMessage(value: Any?, message: String?) = write(android.util.Log.INFO, value, message)
        fun warn(value: Any?, message: String? = null) = write(android.util.Log.WARN, value, message)
        fun e(value: Any?, message: String? = null) = write(android.util.Log.ERROR, value, message)
        fun error(value: Any?, message: String? = null) = e(value, message)
        fun logError(value: Any?, message: String? = null) = e(value, message)
        fun logErrorWithMessage(value: Any?, message: String?) = e(value, message)
        fun logE(value: Any?) = e(value)
        fun logStackTrace(value: Any?) = e(value)
        fun th(value: Any?) = e(value)
        fun report(value: Any?) = e(value)
    }
}
