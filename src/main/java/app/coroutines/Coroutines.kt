/*
 * Creates and starts suspend lambdas with a receiver, wrapping the caller's completion so that
 * results and thrown failures reach it. createCoroutineUnintercepted returns a continuation that
 * has not started yet, while both startCoroutine overloads invoke the lambda at once and return
 * either its value or the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled lambdas extend BaseContinuationImpl and build their own starting state through
    // create; any other function gets a wrapper that invokes it on its first resume.
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else {
        val context = probeCompletion.context
        if (context === EmptyCoroutineContext)
            UninterceptedStartCompletion(probeCompletion, this, receiver)
        else
            InterceptedStartCompletion(probeCompletion, context, this, receiver)
    }
}

public fun <T> Continuation<T>.interceptedCompletion(): Continuation<T> {
    val completion = this as? ContinuationImpl
    if (completion != null) return completion.intercepted()
    return this
}

private fun <T> Continuation<T>.wrapCompletion(): Continuation<T> {
    val context = context
    // An empty context has no interceptor, so the lighter restricted wrapper is enough.
    return if (context === EmptyCoroutineContext)
        ImmediateCompletion(this)
    else
        InterceptedImmediateCompletion(this, context)
}

public fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val wrapped = probeCoroutineCreated(completion).wrapCompletion()
    // A suspend lambda takes its continuation as a trailing argument, so this cast invokes the
    // body directly.
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrapped)
}

public fun <R, P, T> (suspend R.(P) -> T).startCoroutine(
    receiver: R,
    param: P,
    completion: Continuation<T>
): Any? {
    val wrapped = probeCoroutineCreated(completion).wrapCompletion()
    return (this as Function3<R, P, Continuation<T>, Any?>).invoke(receiver, param, wrapped)
}
