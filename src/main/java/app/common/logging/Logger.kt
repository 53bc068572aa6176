package app.common.logging

import android.util.Log

/**
 * The app's log: errors and caught exceptions go to Android's log under one tag.
 */
object Logger {
    private const val TAG = "bitfanUser"

    fun error(message: Any?) {
        Log.e(TAG, message.toString())
    }

    fun log(throwable: Throwable) {
        Log.w(TAG, throwable)
    }
}
