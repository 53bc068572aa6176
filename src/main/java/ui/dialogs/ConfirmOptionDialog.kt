/*
 * Configures a ConfirmationDialogBase whose message is OPTION_TITLE and whose locked argument is
 * the OPTION_MESSAGE string.
 */
package ui.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import app.settings.MessageStrings

/**
 * No title is passed; the dialog uses the info icon and forwards okEvent.
 */
class ConfirmOptionDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit,
) : ConfirmationDialogBase(
    fragmentActivity = activity,
    message = activity.getString(MessageStrings.OPTION_TITLE),
    iconRes = DrawableRes.ICON_INFO,
    locked = activity.getString(MessageStrings.OPTION_MESSAGE),
    okEvent = okEvent
)
