/*
 * Abstract base for confirmation dialogs over BaseImageDialog: each secondary constructor only
 * renames or reorders its arguments and delegates to the primary one, which forwards everything
 * and always sets hasCancelButton to true.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.dialogs.base.BaseImageDialog

abstract class ConfirmationDialogBase(
        activity: FragmentActivity,
        title: String? = "",
        message: String,
        icon: Int = 0,

        okString: String? = "",
        okEvent: () -> Unit,

        cancelString: String = "",
        cancelEvent: () -> Unit = { noOpEvent() }
) : BaseImageDialog(activity, title, message, icon = icon, hasCancelButton = true, okString = okString,
        okEvent = okEvent, cancelString = cancelString, cancelEvent = cancelEvent) {

    // The dialogs call this base with other parameter names too; each set builds the same dialog.
    constructor(activity: FragmentActivity, iconRes: Int, title: String = "", message: String = "",
                okEvent: () -> Unit, cancelEvent: () -> Unit = { noOpEvent() }) :
            this(activity, title, message, icon = iconRes, okEvent = okEvent, cancelEvent = cancelEvent)

    // A non-empty locked string replaces the title: locked "A" with title "B" shows "A", while
    // locked "" keeps "B".
    constructor(fragmentActivity: FragmentActivity, iconRes: Int = 0, title: String = "", message: String = "",
                locked: String = "", okEvent: () -> Unit, cancelEvent: () -> Unit = { noOpEvent() }) :
            this(fragmentActivity, locked.ifEmpty { title }, message, icon = iconRes, okEvent = okEvent, cancelEvent = cancelEvent)

    // Message comes before title here, and the cancel handler keeps the no-op default.
    constructor(context: FragmentActivity, drawable: Int, message: String, title: String = "", okEvent: () -> Unit) :
            this(context, title, message, icon = drawable, okEvent = okEvent)

    // Title and message are both empty, so only the icon, the OK label and its handler are set.
    constructor(activity: FragmentActivity, okDrawable: Int, okString: String, okEvent: () -> Unit) :
            this(activity, "", "", icon = okDrawable, okString = okString, okEvent = okEvent)

    companion object {
        private fun noOpEvent() {}
    }
}
