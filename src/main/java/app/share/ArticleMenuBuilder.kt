/*
 * Builds the popup menu for an article. Copy and Share always appear, while Edit and Delete appear
 * only when isLocal is false. The menu cells are handed to MenuDialogFragment together with rect
 * and the article.
 */
package app.share

import android.content.Context
import android.graphics.Rect
import app.article2.OwnerArticle
import app.common.res.StringRes
import menu.MenuCellMapper
import menu.MenuDialogFragment

object ArticleMenuBuilder {
    fun buildMenu(context: Context, article: OwnerArticle, rect: Rect, isLocal: Boolean): MenuDialogFragment {
        // Each triple holds the action, its label string and whether it is shown. Edit's label
        // switches to the web variant when webEdited is set.
        val f = listOf(
            Triple(ArticleAction.Copy, StringRes.copy, true),
            Triple(ArticleAction.Share, StringRes.share, true),
            Triple(ArticleAction.Edit, if (article.webEdited) StringRes.editWeb else StringRes.edit, !isLocal),
            Triple(ArticleAction.Delete, StringRes.delete, !isLocal),
        )

        // only the enabled actions become menu cells
        return f
            .filter { (_, _, enabled) -> enabled }
            .map { (kind, nameId, _) -> Pair(kind, nameId) }
            .let { MenuCellMapper.toMenuCells(it, context) }
            .let { MenuDialogFragment.FACTORY(it, rect, article, true) }

    }
}
