package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.dialogs.base.BaseImageDialog

/**
 * Confirmation dialog that always passes hasCancelButton = true to the base. Omitted title, icon
 * and button strings fall back to "" or 0.
 */
abstract class ConfirmationDialogBase(
        activity: FragmentActivity,
        title: String = "",
        message: String,
        icon: Int = 0,

        okString: String = "",
        okEvent: () -> Unit,

        cancelString: String = "",
        cancelEvent: () -> Unit = { noOpEvent() }
) : BaseImageDialog(activity, title, message, icon = icon, hasCancelButton = true, okString = okString,
        okEvent = okEvent, cancelString = cancelString, cancelEvent = cancelEvent) {

    // The default cancel handler does nothing.
    companion object {
        private fun noOpEvent() {}
    }
}
