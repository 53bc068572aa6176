/*
 * Runs a queued resumption. run installs the continuation's thread context, takes the pending
 * state, and resumes with a value, a stored exception, or the job's cancellation exception.
 * Subclasses supply delegate and takeState and may change how results are read and what
 * cancellation does. An undispatched coroutine found in the caller frames decides whether the old
 * thread context is restored. Machinery failures are reported through handleCoroutineException.
 */
package app.coroutines2

import app.coroutines2.internal.DispatchedContinuation
import app.coroutines2.internal.NO_THREAD_ELEMENTS
import app.coroutines2.internal.restoreThreadContext
import app.coroutines2.internal.updateThreadContext
import app.coroutines2.scheduling.SchedulerTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.DispatchException

/**
 * Task that resumes its [delegate] with the state returned by [takeState].
 */
@Suppress("PropertyName")
internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : SchedulerTask() {
    internal abstract val delegate: Continuation<T>

    internal open fun getExceptionalResult(takeState: Any?): Throwable? =
        (takeState as? ExceptionResult)?.cause

    internal open fun onCancellation(takeState: Any?, cause: Throwable?) {}

    /**
     * It is guaranteed that 'getSuccessfulResult' is invoked only if 'getExceptionalResult' returned 'null'
     */
    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(takeState: Any?): T =
        takeState as T

    public abstract fun takeState(): Any?

    public final override fun run() {
        try {
            // Any delegate that is not a DispatchedContinuation throws ClassCastException here,
            // which the outer catch reports as fatal.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            // NO_THREAD_ELEMENTS means nothing was installed, so no undispatched result needs
            // saving.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedResult(context, oldValue)
            } else {
                null
            }
            try {
                val continuationContext = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                val job = if (exception == null && resumeMode.isCancellableMode) continuationContext[Job] else null
                // Only a cancellable mode with no exception reads the Job; if that job is
                // inactive, onCancellation sees the taken state and the continuation gets the
                // job's cancellation exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                // The old context is restored unless an undispatched completion exists and its
                // clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: DispatchException) {
            // A DispatchException is reported with its cause on the delegate's context; anything
            // else counts as a fatal machinery error.
            handleCoroutineException(delegate.context, e.cause)
        } catch (e: Throwable) {
            handleFatalException(e)
        }
    }

    fun handleFatalException(exception: Throwable) {
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception)
        handleCoroutineException(this.delegate.context, reason)
    }
}
