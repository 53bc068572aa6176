/*
 * Builds a BaseAlertDialog from a fixed message and icon, running the caller's okEvent on
 * confirmation.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import app.alerts.BaseAlertDialog
import app.common.res.DrawableRes
import app.common.res.StringRes

class ConfirmNoticeDialog(activity: FragmentActivity, okEvent: () -> Unit)
    : BaseAlertDialog(
    activity,
    message = activity.getString(StringRes.R2),
    icon = DrawableRes.r2,
    okEvent = okEvent
)
