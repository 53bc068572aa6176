/*
 * Shows an alert with a fixed message and the OK icon; no OK handler is passed, so
 * BaseAlertDialog's default applies.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.base.BaseAlertDialog

class PlainDialog(activity: FragmentActivity): BaseAlertDialog(
        activity,
        message = activity.getString(StringRes.plain_dialog_message),
        icon = DrawableRes.ic_dialog_ok
)
