/*
 * Builds a MenuDialogFragment offering Edit then Delete for a group chat channel, positioned with
 * the given rect.
 */
package app.chat.menu

import android.content.Context
import android.graphics.Rect
import app.common.res.ColorResources
import app.common.res.R
import app.groupchat2.GroupChatChannel
import menu.MenuCell
import menu.MenuDialogFragment

object ActionMenuBuilder {

    /**
     * 设置选项数据
     */
    fun create(context: Context, groupChat: GroupChatChannel, rect: Rect): MenuDialogFragment {
        // List order is menu order; only Delete sets its own text colour,
        // ColorResources.deleteText.
        val actions = listOf(
            MenuCell(ActionType.Edit, title = context.getString(R.string.edit), 0, 0),
            MenuCell(ActionType.Delete, title = context.getString(R.string.delete), 0, textColorResourceId = ColorResources.deleteText)
        )
        return MenuDialogFragment.newInstance(actions, rect, groupChat, true)
    }
}
