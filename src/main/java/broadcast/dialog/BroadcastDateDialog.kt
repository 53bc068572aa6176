/*
 * Configures a ConfirmationDialogBase titled with DATE_TITLE that uses the info icon.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

/**
 * When the dialog is constructed, date is substituted into the DATE_MESSAGE format string; okEvent
 * passes through unchanged.
 */
class BroadcastDateDialog(
    activity: FragmentActivity,
    date: String,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    fragmentActivity = activity,
    title = activity.getString(BroadcastStrings.DATE_TITLE),
    message = activity.getString(BroadcastStrings.DATE_MESSAGE, date),
    iconRes = DrawableRes.ICON_INFO,
    okEvent = okEvent,
)
