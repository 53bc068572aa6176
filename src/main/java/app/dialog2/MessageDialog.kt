package app.dialog2

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.ConfirmationDialogBase

/**
 * 일반 메시지 다이얼로그
 */
class MessageDialog(activity: FragmentActivity, okEvent: () -> Unit)
    : ConfirmationDialogBase(
    activity,
    message = activity.getString(StringRes.J),
    icon = DrawableRes.r2,
    okEvent = okEvent
)
