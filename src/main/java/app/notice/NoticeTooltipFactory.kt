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
                text = context.getString(StringRes.cm_browse),
                icon = DrawableRes.ic_web_to,
                0,
            ),
        )
        // last is true and tip is null, as this is the only cell in the menu.
        return MenuDialogFragment.FACTORY.newInstance(
            items = items,
            rect = rect,
            tip = null,
            last = true,
        )
    }
}
