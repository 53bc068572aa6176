package app.common.logging

import android.util.Log

/** The app's log: messages and errors go to Logcat under one tag. */
object Logger {
    private const val TAG = "bitfanUser"

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun error(error: Throwable) {
        Log.e(TAG, error.message.orEmpty(), error)
    }

    fun log(error: Throwable) {
        Log.i(TAG, error.message.orEmpty(), error)
    }
}
