/*
 * Reverses a mutable list in place using Collections.reverse.
 */
package app.util

import java.util.Collections

fun <T> MutableList<T>.reverse() {
    Collections.reverse(this)
}
