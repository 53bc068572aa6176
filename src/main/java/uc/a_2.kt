package uc

import logging.AppLogger

/** The app's logger under its coded name: `a_2.a.b(error)`, `a_2.a.c(error, message)`, `a_2.a.d(message)`. */
@Suppress("ClassName")
class a_2 private constructor() {
    companion object a {
        fun b(error: Throwable) = AppLogger.e(error)
        fun c(error: Throwable, message: String?) = AppLogger.e(error, message)
        fun d(message: String?) = AppLogger.d(message)
    }
}
