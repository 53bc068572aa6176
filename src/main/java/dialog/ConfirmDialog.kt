package dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase

/** A confirmation of [message] with OK and cancel buttons; OK runs [okEvent]. */
class ConfirmDialog(activity: FragmentActivity, message: String, okEvent: () -> Unit) :
    ConfirmationDialogBase(activity, message = message, icon = DrawableRes.warning, okEvent = okEvent)
