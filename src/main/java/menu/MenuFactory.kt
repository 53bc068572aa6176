/*
 * Builds the article menu with Copy and Share cells, anchored at rect and placed below when there
 * is room. The article is the payload handed back on selection.
 */
package menu

import android.content.Context
import android.graphics.Rect
import app.article.Article
import app.common.res.StringRes

object MenuFactory {
	fun createMenu(context: Context, article: Article, rect: Rect): MenuDialogFragment {
		val cells = listOf(
			Pair(MenuAction.Copy, StringRes.copy),
			Pair(MenuAction.Share, StringRes.share),
		).toMenuCells(context)
		return MenuDialogFragment.newInstance(cells, rect, article, true)
	}
}
