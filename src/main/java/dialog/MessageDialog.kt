package dialog

import androidx.fragment.app.FragmentActivity
import app.dialogs.base.BaseImageDialog

/** A message with an OK button that calls [event]. */
class MessageDialog(activity: FragmentActivity, message: String, event: () -> Unit = {}) :
    BaseImageDialog(activity, message = message, okEvent = event)
