/*
 * Shows an alert with a fixed info message and the info icon; the OK handler is optional and falls
 * back to the companion's no-op, so callers may omit it.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.base.BaseAlertDialog

class DefaultEventDialog(activity: FragmentActivity, event: () -> Unit = { noOpEvent() }): BaseAlertDialog(
        activity,
        message = activity.getString(StringRes.default_event_dialog_message),
        icon = DrawableRes.ic_dialog_info,
        okEvent = event
) {

    companion object {
        private fun noOpEvent() {}
    }
}
