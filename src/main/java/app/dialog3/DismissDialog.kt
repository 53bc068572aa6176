/*
 * Alert dialog with the info icon rather than the alert icon and the dismiss message; event may be
 * omitted and defaults to a no-op.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity
import app.alert.BaseAlertDialog
import app.common.res.DrawableRes
import app.galvatro.StringIds

class DismissDialog(activity: FragmentActivity, event: () -> Unit = {})
    : BaseAlertDialog(
    activity = activity,
    iconRes = DrawableRes.infoIcon,
    event = event,
    text = activity.getString(StringIds.dismissMessage)
)
