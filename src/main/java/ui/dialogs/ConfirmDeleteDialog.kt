/*
 * Configures a ConfirmationDialogBase whose title comes from StringRes.DELETE_TITLE and whose
 * message comes from MessageStrings.DELETE_MESSAGE.
 */
package ui.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.ConfirmationDialogBase
import app.settings.MessageStrings

/**
 * It uses the confirm icon and forwards okEvent; both strings are resolved when the dialog is
 * constructed.
 */
class ConfirmDeleteDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    fragmentActivity = activity,
    title = activity.getString(StringRes.DELETE_TITLE),
    message = activity.getString(MessageStrings.DELETE_MESSAGE),
    iconRes = DrawableRes.ICON_CONFIRM,
    okEvent = okEvent,
)
