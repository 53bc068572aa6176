/*
 * The first content read flips handled, so later reads return null; a wrapped null cannot be told
 * apart from a handled value.
 */
package app.viewmodel

/** A value sent as an event: [content] gives it once, later reads give null. */
class UiStateValue(private val value: Any?) {
    private var handled = false

    val content: Any?
        get() = if (handled) null else value.also { handled = true }

    /** The value, whether or not it has been handled. */
    fun peekContent(): Any? = value
}
