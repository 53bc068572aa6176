/*
 * Builds the comment menu dialog, anchored at rect and carrying the comment.
 */
package app.feed

import android.content.Context
import android.graphics.Rect
import app.common.res.StringRes
import comment.Comment
import menu.buildEnabledCells
import menu.MenuDialogFragment

internal object CommentMenu {
    fun build(context: Context, comment: Comment, rect: Rect): MenuDialogFragment {
        // The Boolean in each triple is handed to buildEnabledCells. Delete and Report use
        // opposite ownership tests, so only one of them holds, and Mute needs both flags false.
        val items = listOf(
            Triple(CommentAction.Delete, StringRes.delete, comment.isOwnedByUser()),
            Triple(CommentAction.Report, StringRes.report, comment.isOwnedByUser().not()),
            Triple(CommentAction.Mute, StringRes.mute, comment.ownFlag.not()
                    && comment.ownerFlag.not())
        )
        val cells = items.buildEnabledCells(context)
        return MenuDialogFragment.FACTORY.create(cells, rect, comment, false)
    }
}
