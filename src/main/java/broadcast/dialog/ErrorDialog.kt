/*
 * Builds an alert dialog with the error title and error icon, the only dialog here using that
 * icon, and runs the caller's OK handler.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

class ErrorDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : BaseAlertDialog(
        activity = activity,
        okString = activity.getString(BroadcastStrings.errorTitle),
        okDrawable = DrawableRes.errorIcon,
        okEvent = okEvent
)
