/*
 * Combines coroutine contexts and locates the undispatched coroutine whose thread-context result
 * must be saved. As hasCopyableElements yields false, mergeContexts and plusContexts end in a
 * plain `this + add`. newCoroutineContext then adds the default dispatcher when no interceptor is
 * present. updateUndispatchedResult runs after a thread context is installed and passes the old
 * value up the caller frames.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

// The fold keeps its initial value, so no element is reported as copyable.
private fun CoroutineContext.hasCopyableElements(): Boolean = fold(false) { result, _ ->
    result
}

private fun CoroutineContext.mergeContexts(add: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    val leftContainsDispatcher = hasCopyableElements()
    val rightContainsDispatcher = add.hasCopyableElements()
    if (!leftContainsDispatcher && !rightContainsDispatcher) {
        return this + add
    }
    var folded = add
    val original0 = fold<CoroutineContext>(EmptyCoroutineContext) { result, element -> result + element }
    if (rightContainsDispatcher) {
        folded = folded.fold<CoroutineContext>(EmptyCoroutineContext) { result, element -> result + element }
    }
    return original0 + folded
}

public fun CoroutineContext.plusContexts(add: CoroutineContext): CoroutineContext =
    if (!add.hasCopyableElements()) {
        this + add
    } else {
        this.mergeContexts(add, isNewCoroutine = false)
    }

internal fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    val combined = scope.coroutineContext.mergeContexts(context, isNewCoroutine = true)
    // Adds Dispatchers.Default only when the merged context has no ContinuationInterceptor; a
    // scope holding just a Job plus an empty context becomes Job + Default.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.Default else combined
}

/**
 * Yields null whatever the context holds.
 */
public val CoroutineContext.coroutineName: String? get() = null

/**
 * Walks the caller frames up to the first [UndispatchedCoroutine], stopping at a [DispatchedCoroutine].
 */
internal val CoroutineStackFrame.undispatchedCompletion: UndispatchedCoroutine<*>?
    get() {
        var caller: CoroutineStackFrame = this
        // The receiver itself is never returned even if undispatched; a DispatchedCoroutine met
        // first, or a frame with no caller, ends the walk with null.
        while (true) {
            if (caller is DispatchedCoroutine<*>) return null
            caller = caller.callerFrame ?: return null
            if (caller is UndispatchedCoroutine<*>) return caller
        }
    }

internal fun Continuation<*>.updateUndispatchedResult(context: CoroutineContext, result: Any?): UndispatchedCoroutine<*>? {
    if (this !is CoroutineStackFrame) return null
    // Only contexts carrying UndispatchedMarker look for a completion; the found one stores the
    // context and old value and is returned so the caller can decide on restoring the thread
    // context.
    if (context[UndispatchedMarker] != null) {
        val undispatchedCompletion = undispatchedCompletion
        undispatchedCompletion?.saveResult(context, result)
        return undispatchedCompletion
    }
    return null
}
