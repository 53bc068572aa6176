/*
 * Alert dialog showing the alert icon and the delete message text, read from the activity's
 * resources at construction; event is required.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity
import app.alert.BaseAlertDialog
import app.common.res.DrawableRes
import app.galvatro.StringIds

class DeleteDialog(activity: FragmentActivity, event: () -> Unit)
    : BaseAlertDialog(
    activity = activity,
    iconRes = DrawableRes.alertIcon,
    event = event,
    text = activity.getString(StringIds.deleteMessage)
)
