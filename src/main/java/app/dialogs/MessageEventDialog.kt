/*
 * Shows an alert with a caller-supplied message and the OK icon, passing event through as the OK
 * handler.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog

class MessageEventDialog(activity: FragmentActivity, message: String, event: () -> Unit) : BaseAlertDialog(
        activity,
        message = message,
        icon = DrawableRes.ic_dialog_ok,
        okEvent = event
)
