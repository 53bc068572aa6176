/*
 * Builds the article menu dialog from four cells, one per ArticleAction, with localized labels;
 * only WebTo gets an icon.
 */
package app.feed

import android.content.Context
import android.graphics.Rect
import app.article.Article
import app.common.res.DrawableRes
import app.common.res.StringRes
import menu.MenuCell
import menu.MenuDialogFragment

internal object ArticleMenu2 {
    fun build(context: Context, article: Article, rect: Rect): MenuDialogFragment {
        val cells = listOf(
            MenuCell(ArticleAction.Copy, context.getString(StringRes.copy), 0, 0),
            MenuCell(ArticleAction.Share, context.getString(StringRes.share), 0, 0),
            MenuCell(ArticleAction.WebTo, context.getString(StringRes.webTo), DrawableRes.icWebTo, 0),
            MenuCell(ArticleAction.Report, context.getString(StringRes.report), 0, 0)
        )
        // The article goes with the cells and the anchor rect; this menu passes true where the
        // comment and user menus pass false.
        return MenuDialogFragment.FACTORY.create(cells, rect, article, true)
    }
}
