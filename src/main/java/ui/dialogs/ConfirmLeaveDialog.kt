/*
 * Configures a ConfirmationDialogBase with the LEAVE_TITLE title, the LEAVE_MESSAGE message and
 * the info icon.
 */
package ui.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import app.settings.MessageStrings

/**
 * okEvent is forwarded unchanged; both strings are read from activity at construction.
 */
class ConfirmLeaveDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    fragmentActivity = activity,
    title = activity.getString(MessageStrings.LEAVE_TITLE),
    message = activity.getString(MessageStrings.LEAVE_MESSAGE),
    iconRes = DrawableRes.ICON_INFO,
    okEvent = okEvent,
)
