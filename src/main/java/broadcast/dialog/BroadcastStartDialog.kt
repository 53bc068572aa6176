/*
 * Configures a ConfirmationDialogBase with the START_TITLE broadcast string as its message.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

/**
 * It uses the confirm icon rather than the info icon, and okEvent passes through unchanged.
 */
class BroadcastStartDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    fragmentActivity = activity,
    message = activity.getString(BroadcastStrings.START_TITLE),
    iconRes = DrawableRes.ICON_CONFIRM,
    okEvent = okEvent,
)
