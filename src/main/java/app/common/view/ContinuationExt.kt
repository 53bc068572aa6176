package app.common.view

import yb.l_2

fun l_2<Any?>.resumeSafely(value: Any?) {
    // Resumes only when b() allows it, so a second resume is skipped instead of throwing.
    if (b()) {
        A(Result.success(value))
    }
}

fun l_2<Any?>.resumeSafelyWithException(throwable: Throwable) {
    if (b()) {
        A(Result.failure(throwable))
    }
}
