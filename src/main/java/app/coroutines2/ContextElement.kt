/*
 * Base coroutine context element keyed by its companion, so any context holds at most one,
 * carrying a mutable dispatched flag.
 */
package app.coroutines2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class ContextElement protected constructor() : AbstractCoroutineContextElement(Key) {
    @JvmField
    var dispatched = false

    companion object Key : CoroutineContext.Key<ContextElement>
}
