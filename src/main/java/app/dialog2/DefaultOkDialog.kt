/*
 * Same fixed-message BaseAlertDialog pattern, but okEvent defaults to a no-op, so callers may omit
 * it.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import app.alerts.BaseAlertDialog
import app.common.res.DrawableRes
import app.common.res.StringRes

class DefaultOkDialog(activity: FragmentActivity, okEvent: () -> Unit = {})
    : BaseAlertDialog(
    activity,
    message = activity.getString(StringRes.L0),
    icon = DrawableRes.r2,
    okEvent = okEvent
)
