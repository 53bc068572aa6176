@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Passes the result of the wrapped call on to the completion.
internal class ImmediateCompletion(
    completion: Continuation<*>
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    /**
     * No state is kept, so every resume is forwarded to the completion, which receives the
     * returned value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        result.getOrThrow() // Rethrows the exception of a failed result
}
