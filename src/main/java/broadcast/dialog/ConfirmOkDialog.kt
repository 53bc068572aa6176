/*
 * Builds an alert dialog with the confirm title and info icon; okEvent defaults to an empty
 * lambda, so OK can be wired to nothing.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

class ConfirmOkDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit = {}
) : BaseAlertDialog(
    activity,
    okString = activity.getString(BroadcastStrings.confirmTitle),
    okDrawable = DrawableRes.infoIcon,
    okEvent = okEvent
)
