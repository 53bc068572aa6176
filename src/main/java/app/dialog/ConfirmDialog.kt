/*
 * Builds a confirmation dialog from the group chat confirm message and the warning drawable,
 * passing the caller's okEvent to ConfirmationDialogBase.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import app.groupchat.GroupChatResourceIds

class ConfirmDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    context = activity,
    message = activity.getString(GroupChatResourceIds.confirmMessage),
    drawable = DrawableRes.warning,
    okEvent = okEvent,
)
