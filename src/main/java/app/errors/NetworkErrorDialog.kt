package app.errors

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseImageDialog

/**
 * The alert the screen bases show on a network failure: the error icon and the message; the
 * callback runs when OK is pressed.
 */
class NetworkErrorDialog(
    activity: FragmentActivity,
    message: String,
    event: () -> Unit
) : BaseImageDialog(activity, DrawableRes.errorIcon, event, message)
