package app.common.view

import kotlinx.coroutines.CancellableContinuation

fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    // Resumes only while the continuation is active, so a second resume is skipped instead of throwing.
    if (isActive) {
        resumeWith(Result.success(value))
    }
}

fun CancellableContinuation<*>.resumeSafelyWithException(throwable: Throwable) {
    if (isActive) {
        resumeWith(Result.failure(throwable))
    }
}
