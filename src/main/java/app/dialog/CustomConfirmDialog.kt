/*
 * Builds an alert on BaseAlertDialog from the group chat custom message and the warning drawable,
 * passing the caller's okEvent to the base.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.alert.BaseAlertDialog
import app.common.res.DrawableRes
import app.groupchat.GroupChatResourceIds

class CustomConfirmDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : BaseAlertDialog(
    context = activity,
    message = activity.getString(GroupChatResourceIds.customMessage),
    drawable = DrawableRes.warning,
    okEvent = okEvent,
) {
}
