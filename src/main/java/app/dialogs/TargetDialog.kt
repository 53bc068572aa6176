/*
 * Abstract alert whose message is a string resource formatted with the given target, shown with
 * the OK icon and no OK handler passed.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.base.BaseAlertDialog

abstract class TargetDialog(activity: FragmentActivity, target: String): BaseAlertDialog(
        activity,
        message = activity.getString(StringRes.target_dialog_message, target),
        icon = DrawableRes.ic_dialog_ok
)
