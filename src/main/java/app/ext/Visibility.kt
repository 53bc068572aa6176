/*
 * Turns a CommentVisibility into its localized label string.
 */
package app.ext

import android.content.Context
import app.broadcast.CommentVisibility
import app.common.res.StringRes

fun CommentVisibility.visibilityLabel(context: Context): String {
    val visibility = when(this) {
        CommentVisibility.Public -> StringRes.visibility_public
        CommentVisibility.Limited -> StringRes.visibility_limited
        CommentVisibility.Private -> StringRes.visibility_private
        else -> StringRes.visibility_unknown
    }
    return context.getString(visibility)
}
