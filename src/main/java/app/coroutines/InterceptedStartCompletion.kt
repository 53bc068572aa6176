@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The same state machine as UninterceptedStartCompletion, but it keeps the context, so that
 * context's interceptor applies.
 */
internal class InterceptedStartCompletion<R, T>(
    completion: Continuation<*>,
    context: CoroutineContext,
    private val function: suspend R.() -> T,
    private val receiver: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {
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
                label = 2
                result.getOrThrow() // the first result delivered from the underlying suspending function is returned
            }
            else -> error("This coroutine had already completed")
        }
    }
}
