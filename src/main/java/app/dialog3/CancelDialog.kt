/*
 * Alert dialog with the alert icon and the cancel message, resolved from the activity when
 * constructed; event defaults to an empty lambda.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity
import app.alert.BaseAlertDialog
import app.common.res.DrawableRes
import app.galvatro.StringIds

class CancelDialog(activity: FragmentActivity, event: () -> Unit = {})
    : BaseAlertDialog(
    activity = activity,
    iconRes = DrawableRes.alertIcon,
    event = event,
    text = activity.getString(StringIds.cancelMessage)
)
