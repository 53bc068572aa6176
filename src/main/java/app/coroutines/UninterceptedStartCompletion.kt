@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Invokes function on the first resume, then hands its single result to the completion.
 */
internal class UninterceptedStartCompletion<R, T>(
    completion: Continuation<*>,
    private val function: suspend R.() -> T,
    private val receiver: R
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                // Set before invoke, since the function may resume this continuation before invoke
                // returns.
                label = 1
                result.getOrThrow() // Rethrow exception if trying to start with exception (will be caught by BaseContinuationImpl.resumeWith
                @Suppress("UNCHECKED_CAST")
                (function as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
            }
            1 -> {
                // Any further resume reaches the error branch.
                label = 2
                result.getOrThrow() // the first result delivered from the underlying suspending function is returned
            }
            else -> error("This coroutine had already completed")
        }
    }
}
