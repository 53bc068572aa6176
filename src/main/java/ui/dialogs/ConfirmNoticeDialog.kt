/*
 * Configures a BaseAlertDialog with StringRes.NOTICE_TITLE as its title,
 * MessageStrings.NOTICE_MESSAGE as its message, and the warning icon.
 */
package ui.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.base.BaseAlertDialog
import app.settings.MessageStrings

/**
 * The title and the message come from two different resource holders; okEvent is forwarded
 * unchanged.
 */
class ConfirmNoticeDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : BaseAlertDialog(
    fragmentActivity = activity,
    title = activity.getString(StringRes.NOTICE_TITLE),
    message = activity.getString(MessageStrings.NOTICE_MESSAGE),
    iconRes = DrawableRes.ICON_WARNING,
    okEvent = okEvent
)
