/*
 * Configures a BaseAlertDialog with PAIR_ALT_TITLE, PAIR_ALT_MESSAGE and the confirm icon.
 */
package ui.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import app.settings.MessageStrings

/**
 * It follows the same strings-and-icon pattern as ConfirmPairDialog but builds on BaseAlertDialog
 * instead of ConfirmationDialogBase.
 */
class ConfirmPairAltDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : BaseAlertDialog(
    fragmentActivity = activity,
    title = activity.getString(MessageStrings.PAIR_ALT_TITLE),
    message = activity.getString(MessageStrings.PAIR_ALT_MESSAGE),
    iconRes = DrawableRes.ICON_CONFIRM,
    okEvent = okEvent
)
