package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

/**
 * Info notice that the broadcast runs on another device; okEvent (nothing by default) runs on OK.
 */
class BroadcastInfoDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit = {},
) : BaseAlertDialog(
    fragmentActivity = activity,
    message = activity.getString(BroadcastStrings.INFO_TITLE),
    iconRes = DrawableRes.ICON_INFO,
    okEvent = okEvent
) {
}
