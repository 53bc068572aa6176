/*
 * Builds an alert dialog with the notice title and info icon. No okEvent is passed, so OK uses
 * BaseAlertDialog's default.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

class NoticeDialog(
    activity: FragmentActivity
) : BaseAlertDialog(
        activity = activity,
        okString = activity.getString(BroadcastStrings.noticeTitle),
        okDrawable = DrawableRes.infoIcon
)
