/*
 * Builds a ConfirmationDialogBase rather than a BaseAlertDialog, with the consent title, info icon
 * and the caller's OK handler.
 */
package broadcast.dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

class ConsentDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
        activity = activity,
        okString = activity.getString(BroadcastStrings.consentTitle),
        okDrawable = DrawableRes.infoIcon,
        okEvent = okEvent
)
