/*
 * Builds an alert dialog with the retry title and info icon; the caller's okEvent is expected to
 * perform the retry.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

class RetryDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : BaseAlertDialog(
    activity = activity,
    okString = activity.getString(BroadcastStrings.retryTitle),
    okDrawable = DrawableRes.infoIcon,
    okEvent = okEvent
)
