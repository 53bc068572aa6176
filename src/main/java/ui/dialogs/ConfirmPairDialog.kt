/*
 * Configures a ConfirmationDialogBase with PAIR_TITLE, PAIR_MESSAGE and the confirm icon.
 */
package ui.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import app.settings.MessageStrings

/**
 * okEvent is forwarded unchanged; both strings are read from activity when the dialog is
 * constructed.
 */
class ConfirmPairDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    fragmentActivity = activity,
    title = activity.getString(MessageStrings.PAIR_TITLE),
    message = activity.getString(MessageStrings.PAIR_MESSAGE),
    iconRes = DrawableRes.ICON_CONFIRM,
    okEvent = okEvent
)
