/*
 * Configures a ConfirmationDialogBase with the CONFIRM_TITLE broadcast string as its message and
 * the info icon.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

/**
 * The message is read from activity once, at construction, and okEvent passes through unchanged.
 */
class BroadcastConfirmDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    fragmentActivity = activity,
    message = activity.getString(BroadcastStrings.CONFIRM_TITLE),
    iconRes = DrawableRes.ICON_INFO,
    okEvent = okEvent,
)
