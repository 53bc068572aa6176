package dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.R

/** Tells that the new password is set; [okEvent] runs when it is closed. */
class CompletionDialog(activity: FragmentActivity, okEvent: () -> Unit) : BaseAlertDialog(
    activity,
    activity.getString(R.string.auth_password_reset_done_title),
    activity.getString(R.string.auth_password_reset_done_message),
    DrawableRes.ic_dialog_ok,
    okEvent = okEvent
)
