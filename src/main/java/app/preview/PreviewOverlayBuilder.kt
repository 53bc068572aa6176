/*
 * Builds a menu dialog, placed by the given rectangle, that offers only the rehearsal preview
 * action.
 */
package app.preview

import android.content.Context
import android.graphics.Rect
import app.galvatro.R
import menu.MenuCell
import menu.MenuDialogFragment

object PreviewOverlayBuilder {
    fun buildOverlay(
        context: Context,
        anchorRect: Rect
    ): MenuDialogFragment {
        // The list has one cell, labelled from string resources, so the menu shows one entry.
        val items: List<MenuCell<PreviewMode>> = listOf(
            MenuCell(PreviewMode.Rehearsal, context.getString(R.string.rehearsal), 0, 0),
        )
        return MenuDialogFragment.FACTORY.create(items, anchorRect, null, true)
    }
}
