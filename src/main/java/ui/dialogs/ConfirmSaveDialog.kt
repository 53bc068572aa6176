/*
 * Configures a ConfirmationDialogBase with the SAVE_TITLE title, the SAVE_MESSAGE message and the
 * info icon.
 */
package ui.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import app.settings.MessageStrings

/**
 * okEvent is forwarded unchanged; both strings are resolved from activity at construction.
 */
class ConfirmSaveDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    fragmentActivity = activity,
    title = activity.getString(MessageStrings.SAVE_TITLE),
    message = activity.getString(MessageStrings.SAVE_MESSAGE),
    iconRes = DrawableRes.ICON_INFO,
    okEvent = okEvent,
)
