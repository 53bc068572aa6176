/*
 * Wraps a failure cause with an atomic handled flag; markHandled returns true only for the call
 * flipping it from 0 to 1.
 */
package app.coroutines2

import kotlinx.atomicfu.atomic

public open class ExceptionResult(
    @JvmField
    public val cause: Throwable,
    handled: Boolean = false
) {
    private val _handled = atomic(if (handled) 1 else 0)
    public val isHandled: Boolean get() = _handled.value == 1
    public fun markHandled(): Boolean = _handled.compareAndSet(0, 1)
    override fun toString(): String = "${this::class.java.simpleName}[$cause]"
}
