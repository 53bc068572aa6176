/*
 * Builds a confirmation dialog that has both a title string and a message string from the group
 * chat resources, shown with the warning drawable, and passes okEvent to ConfirmationDialogBase.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import app.groupchat.GroupChatResourceIds

class TitledConfirmDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    context = activity,
    title = activity.getString(GroupChatResourceIds.titledTitle),
    message = activity.getString(GroupChatResourceIds.titledMessage),
    drawable = DrawableRes.warning,
    okEvent = okEvent,
)
