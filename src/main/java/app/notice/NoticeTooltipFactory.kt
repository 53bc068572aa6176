package app.notice

import android.content.Context
import android.graphics.Rect
import app.common.res.DrawableRes
import app.common.res.StringRes
import menu.MenuCell
import menu.MenuDialogFragment

object NoticeTooltipFactory {
    fun createTooltip(context: Context, rect: Rect): MenuDialogFragment {
        // A single cell offering to browse the notice; rect positions the menu.
        val items = listOf(
            MenuCell(
                type = NoticeLinkType.WebTo,
                title = context.getString(StringRes.cm_browse),
                iconResourceId = DrawableRes.ic_web_to,
                textColorResourceId = 0,
            ),
        )
        // defaultBottom is true and data is null, as this is the only cell in the menu.
        return MenuDialogFragment.newInstance(
            cells = items,
            rect = rect,
            data = null,
            defaultBottom = true,
        )
    }
}
