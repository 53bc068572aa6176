package uc

/**
 * The app's log under its coded name: errors and messages go to [logging.Logger].
 */
class a_2 private constructor() {
    companion object a {
        fun b(throwable: Throwable) = logging.Logger.e(throwable)
        fun c(throwable: Throwable, message: String) = logging.Logger.e(throwable, message)
        fun d(message: String) = logging.Logger.d(message)
    }
}
