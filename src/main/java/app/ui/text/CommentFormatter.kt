/*
 * Formats a comment's like count and its HTML body for display.
 */
package app.ui.text

import android.text.Spanned
import comment.Comment

fun Comment.formatCount(): String {
    // Zero yields an empty string, so no count is shown.
    return if (likeCount == 0) "" else likeCount.toString()
}

fun Comment.formatCommentHtml(): Spanned {
    val nick = replyFromUser?.nickname ?: ""
    val highlighted = if (nick.isEmpty()) {
        sanitizedBody
    } else {
        "<font color=\"#818181\">@$nick</font> $sanitizedBody"
    }

    // Newlines become <br> because HTML collapses plain line breaks.
    return highlighted
        .replace("\n", "<br>")
        .let { androidx.core.text.HtmlCompat.fromHtml(it, 0, null, null) }
}
