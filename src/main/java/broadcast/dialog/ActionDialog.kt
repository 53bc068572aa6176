/*
 * Builds an alert dialog with the action title string and info icon, and runs the caller's event
 * as its OK handler.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

class ActionDialog(
    activity: FragmentActivity,
    event: () -> Unit
) : BaseAlertDialog(
        activity = activity,
        okString = activity.getString(BroadcastStrings.actionTitle),
        okDrawable = DrawableRes.infoIcon,
        okEvent = event
)
