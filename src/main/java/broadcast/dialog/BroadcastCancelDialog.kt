/*
 * Configures a BaseAlertDialog with the CANCEL_TITLE broadcast string as its message and the info
 * icon.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

/**
 * event defaults to a no-op and is handed over as okEvent.
 */
class BroadcastCancelDialog(
    activity: FragmentActivity,
    event: () -> Unit = {}
) : BaseAlertDialog(
    fragmentActivity = activity,
    message = activity.getString(BroadcastStrings.CANCEL_TITLE),
    iconRes = DrawableRes.ICON_INFO,
    okEvent = event
) {
}
