package app.article3

import android.content.Context
import android.graphics.Rect
import app.common.res.DrawableRes
import menu.MenuCell
import menu.MenuDialogFragment

object ShareSheetBuilder {
    fun buildShareSheet(
        context: Context,
        rect: Rect
    ): MenuDialogFragment {
        // Cells appear in list order: OpenBrowser first, then LorderioShare. Callers match on these
        // LorderioAction values, so changing an action also means updating the handler. rect is
        // passed through to position the dialog.
        return MenuDialogFragment.newInstance(
            listOf(
                MenuCell(
                    LorderioAction.OpenBrowser,
                    context.getString(R.string.x),
                    DrawableRes.s2,
                    0,
                    true
                ),
                MenuCell(
                    LorderioAction.LorderioShare,
                    context.getString(R.string.y),
                    DrawableRes.m2,
                    0,
                    true
                )
            ),
            rect,
            null,
            true
        )
    }
}
