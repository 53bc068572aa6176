/*
 * ConfirmationDialogBase with the info icon, title and message strings read from the activity at
 * construction, and the caller's okEvent passed through.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import app.galvatro.StringIds

class TwoButtonDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    activity = activity,
    title = activity.getString(StringIds.twoButtonTitle),
    message = activity.getString(StringIds.twoButtonMessage),
    iconRes = DrawableRes.infoIcon,
    okEvent = okEvent
)
