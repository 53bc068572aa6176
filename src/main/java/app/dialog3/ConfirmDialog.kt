/*
 * Alert dialog with the alert icon and the confirm message resolved at construction; unlike
 * CancelDialog, callers must supply event.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity
import app.alert.BaseAlertDialog
import app.common.res.DrawableRes
import app.galvatro.StringIds

class ConfirmDialog(activity: FragmentActivity, event: () -> Unit)
    : BaseAlertDialog(
    activity = activity,
    iconRes = DrawableRes.alertIcon,
    event = event,
    text = activity.getString(StringIds.confirmMessage)
)
