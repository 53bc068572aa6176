package app.dialog2

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.ConfirmationDialogBase

/**
 * SNS Share Dialog
 */
class SnsShareDialog(
    activity: FragmentActivity,
    sns: String,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    activity,
    activity.getString(StringRes.v2),
    activity.getString(StringRes.u2, sns),
    DrawableRes.r2,
    okEvent = okEvent
)
