/*
 * Configures a BaseAlertDialog with the PAUSE_TITLE broadcast string as its message and the info
 * icon.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

/**
 * The caller's event becomes okEvent; it has no default, so a callback must always be passed.
 */
class BroadcastPauseDialog(
    activity: FragmentActivity,
    event: () -> Unit
    ) : BaseAlertDialog(
        fragmentActivity = activity,
        message = activity.getString(BroadcastStrings.PAUSE_TITLE),
        iconRes = DrawableRes.ICON_INFO,
        okEvent = event
    ) {
}
