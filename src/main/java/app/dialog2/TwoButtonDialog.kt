/*
 * Passes two fixed strings and a distinct icon to ConfirmationDialogBase, forwarding only okEvent.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.ConfirmationDialogBase

class TwoButtonDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    activity,
    activity.getString(StringRes.T0),
    activity.getString(StringRes.S0),
    DrawableRes.e2,
    okEvent = okEvent
)
