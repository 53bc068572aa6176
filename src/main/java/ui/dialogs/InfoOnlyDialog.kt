/*
 * Configures a BaseAlertDialog with INFO_ONLY_TITLE, INFO_ONLY_MESSAGE and the warning icon.
 */
package ui.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import app.settings.MessageStrings

/**
 * It takes only activity and passes no okEvent argument, so BaseAlertDialog's default for it
 * applies.
 */
class InfoOnlyDialog(
    activity: FragmentActivity
) : BaseAlertDialog(
    fragmentActivity = activity,
    title = activity.getString(MessageStrings.INFO_ONLY_TITLE),
    message = activity.getString(MessageStrings.INFO_ONLY_MESSAGE),
    iconRes = DrawableRes.ICON_WARNING,
)
