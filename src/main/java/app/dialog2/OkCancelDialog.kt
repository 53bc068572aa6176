package app.dialog2

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.ConfirmationDialogBase

/**
 * OK - Cancel
 */
class OkCancelDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit,
    cancelEvent: () -> Unit,
) : ConfirmationDialogBase(
    activity,
    activity.getString(StringRes.s),
    activity.getString(StringRes.u),
    DrawableRes.r2,
    activity.getString(StringRes.v),
    okEvent,
    activity.getString(StringRes.w),
    cancelEvent,
)
