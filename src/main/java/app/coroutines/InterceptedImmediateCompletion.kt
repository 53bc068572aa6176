@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Passes the result of the wrapped call on to the completion.
internal class InterceptedImmediateCompletion(
    completion: Continuation<*>,
    context: CoroutineContext
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    /**
     * Works like ImmediateCompletion, but keeps the context so that interception can use that
     * context's interceptor.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        result.getOrThrow() // Rethrows the exception of a failed result
}
