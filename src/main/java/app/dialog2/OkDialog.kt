/*
 * Passes two fixed strings and an icon positionally to BaseAlertDialog, with okEvent named
 * explicitly.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import app.alerts.BaseAlertDialog
import app.common.res.DrawableRes
import app.common.res.StringRes

class OkDialog(activity: FragmentActivity, okEvent: () -> Unit): BaseAlertDialog(
    activity,
    activity.getString(StringRes.I),
    activity.getString(StringRes.H),
    DrawableRes.K1,
    okEvent = okEvent
)
