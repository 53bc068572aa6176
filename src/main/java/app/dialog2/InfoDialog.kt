/*
 * Fills ConfirmationDialogBase with two fixed strings and an icon, passing the caller's okEvent
 * through by name.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.ConfirmationDialogBase

class InfoDialog(activity: FragmentActivity, okEvent: () -> Unit)
    : ConfirmationDialogBase(
    activity,
    activity.getString(StringRes.z2),
    activity.getString(StringRes.y2),
    DrawableRes.r2,
    okEvent = okEvent
)
