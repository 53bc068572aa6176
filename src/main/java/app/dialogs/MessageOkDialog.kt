/*
 * Shows an alert with a caller-supplied message and the message icon, passing okEvent through as
 * the OK handler.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog

class MessageOkDialog(activity: FragmentActivity, message: String, okEvent: () -> Unit) : BaseAlertDialog(
        activity,
        message = message,
        icon = DrawableRes.ic_dialog_message,
        okEvent = okEvent
)
