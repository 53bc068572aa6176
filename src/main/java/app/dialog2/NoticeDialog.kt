/*
 * Builds a BaseAlertDialog with a fixed message and a different icon, forwarding the caller's
 * okEvent.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import app.alerts.BaseAlertDialog
import app.common.res.DrawableRes
import app.common.res.StringRes

class NoticeDialog(activity: FragmentActivity, okEvent: () -> Unit)
    : BaseAlertDialog(
    activity,
    message = activity.getString(StringRes.s2),
    icon = DrawableRes.K1,
    okEvent = okEvent
)
