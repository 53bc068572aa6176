/*
 * Alert dialog with the alert icon and the notice message; no event is passed, so
 * BaseAlertDialog's default for it applies.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity
import app.alert.BaseAlertDialog
import app.common.res.DrawableRes
import app.galvatro.StringIds

class NoticeDialog(activity: FragmentActivity)
    : BaseAlertDialog(
    activity = activity,
    iconRes = DrawableRes.alertIcon,
    text = activity.getString(StringIds.noticeMessage)
)
