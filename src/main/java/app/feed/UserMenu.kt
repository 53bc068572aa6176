/*
 * Builds the related-user menu dialog with a single Mute cell, mapped by MenuCellMapper, anchored
 * at rect and carrying the user.
 */
package app.feed

import android.content.Context
import android.graphics.Rect
import app.common.res.StringRes
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import menu.MenuCellMapper
import menu.MenuDialogFragment

internal object UserMenu {
    fun build(context: Context, user: RelatedUser, rect: Rect): MenuDialogFragment {
        val items = listOf(Pair(UserAction.Mute, StringRes.mute))
        val cells = MenuCellMapper.toMenuCells(items, context)
        return MenuDialogFragment.FACTORY.create(cells, rect, user, false)
    }
}
