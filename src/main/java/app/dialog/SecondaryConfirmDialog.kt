/*
 * Builds a confirmation dialog from the group chat secondary message, using the info drawable
 * instead of the warning one, and passes okEvent to ConfirmationDialogBase.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import app.groupchat.GroupChatResourceIds

class SecondaryConfirmDialog(activity: FragmentActivity, okEvent: () -> Unit) :
    ConfirmationDialogBase(
        context = activity,
        message = activity.getString(GroupChatResourceIds.secondaryMessage),
        drawable = DrawableRes.info,
        okEvent = okEvent,
    )
