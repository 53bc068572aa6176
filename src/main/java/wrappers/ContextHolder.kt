/*
 * Nests an open ContextWrapper subclass that delegates every call to its base context, so that
 * other code can subclass and recognise it.
 */
package wrappers

import android.content.Context
import android.content.ContextWrapper

/**
 * Holds the app's own context wrapper type, which unwrapContext takes off again.
 */
object ContextHolder {
    open class Wrapper(base: Context) : ContextWrapper(base)
}
