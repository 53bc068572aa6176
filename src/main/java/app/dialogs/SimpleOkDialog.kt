/*
 * Shows an alert with a fixed message and the OK icon, passing okEvent through as the OK handler.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.base.BaseAlertDialog

class SimpleOkDialog(activity: FragmentActivity, okEvent: () -> Unit): BaseAlertDialog(
        activity,
        message = activity.getString(StringRes.simple_ok_dialog_message),
        icon = DrawableRes.ic_dialog_ok,
        okEvent = okEvent
)
