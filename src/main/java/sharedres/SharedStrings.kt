/*
 * Exposes the comment input hint strings; @JvmField makes them plain static fields for Java
 * callers.
 */
package sharedres

import com.dalvorix.skiyaki.bitfanUser.R

/** Strings that the comment inputs share. */
object SharedStrings {
    @JvmField val commentHint: Int = R.string.broadcast_comment_hint
    @JvmField val commentHintFocused: Int = R.string.broadcast_comment_hint_focused
}
