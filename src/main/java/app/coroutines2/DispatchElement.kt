/*
 * Base for another context element under its own companion Key, kept apart from ContextElement's
 * key.
 */
package app.coroutines2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class DispatchElement protected constructor() : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<DispatchElement>
}
