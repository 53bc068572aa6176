/*
 * Configures a BaseAlertDialog with the RESUME_TITLE broadcast string as its message and the info
 * icon.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

/**
 * event becomes okEvent and must be supplied; the message is resolved from activity at
 * construction.
 */
class BroadcastResumeDialog(
    activity: FragmentActivity,
    event: () -> Unit
) : BaseAlertDialog(
    fragmentActivity = activity,
    message = activity.getString(BroadcastStrings.RESUME_TITLE),
    iconRes = DrawableRes.ICON_INFO,
    okEvent = event
) {
}
