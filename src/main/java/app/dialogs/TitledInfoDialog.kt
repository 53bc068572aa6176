/*
 * Shows an alert with fixed title and message strings and the info icon, passed positionally, with
 * okEvent as the OK handler.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.base.BaseAlertDialog

class TitledInfoDialog(activity: FragmentActivity, okEvent: () -> Unit): BaseAlertDialog(
        activity,
        activity.getString(StringRes.titled_info_dialog_title),
        activity.getString(StringRes.titled_info_dialog_message),
        DrawableRes.ic_dialog_info,
        okEvent = okEvent
)
