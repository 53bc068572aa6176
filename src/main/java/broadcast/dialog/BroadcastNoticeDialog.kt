/*
 * Configures a BaseAlertDialog with the NOTICE_TITLE broadcast string as its message and the info
 * icon.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

/**
 * Unlike the cancel dialog's no-op default, okEvent has no default here, so the caller must pass
 * one.
 */
class BroadcastNoticeDialog(
    activity: FragmentActivity,
    okEvent:() -> Unit
) : BaseAlertDialog(
    fragmentActivity = activity,
    message = activity.getString(BroadcastStrings.NOTICE_TITLE),
    iconRes = DrawableRes.ICON_INFO,
    okEvent = okEvent
){
}
