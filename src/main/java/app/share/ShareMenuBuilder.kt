/*
 * Builds the popup menu for an Article. Copy and Share are always kept, and Delete only when
 * isLocal is false. The cells go to MenuDialogFragment's factory with rect and the article.
 */
package app.share

import android.content.Context
import android.graphics.Rect
import app.article.Article
import app.common.res.StringRes
import menu.MenuCellMapper
import menu.MenuDialogFragment

object ShareMenuBuilder {
    fun buildMenu(context: Context, article: Article, rect: Rect, isLocal: Boolean): MenuDialogFragment {
        // The filter and map keep this list's order when passing cells to MenuCellMapper.
        val f = listOf(
            Triple(ShareAction.Copy, StringRes.copy, true),
            Triple(ShareAction.Share, StringRes.share, true),
            Triple(ShareAction.Delete, StringRes.delete, !isLocal),
        )

        // only the enabled actions become menu cells
        return f
            .filter { (_, _, enabled) -> enabled }
            .map { (kind, nameId, _) -> Pair(kind, nameId) }
            .let { MenuCellMapper.toMenuCells(it, context) }
            .let { MenuDialogFragment.FACTORY(it, rect, article, true) }

    }
}
