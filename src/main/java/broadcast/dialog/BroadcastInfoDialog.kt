package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

/**
 * Info-only notice: no okEvent is passed, so the base class default OK behaviour applies.
 */
class BroadcastInfoDialog(
    activity: FragmentActivity,
) : BaseAlertDialog(
    fragmentActivity = activity,
    message = activity.getString(BroadcastStrings.INFO_TITLE),
    iconRes = DrawableRes.ICON_INFO
) {
}
