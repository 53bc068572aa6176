package app.dialog

import androidx.fragment.app.FragmentActivity
import app.dialogs.ConfirmationDialogBase
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * Asks before muting a user: names the user, and runs [okEvent] (the mute) only on OK.
 */
class MuteConfirmDialog(
    activity: FragmentActivity,
    nickname: String,
    okEvent: () -> Unit
) : ConfirmationDialogBase(
    activity,
    message = activity.getString(R.string.article_mute_confirm, nickname),
    okString = activity.getString(R.string.article_mute),
    okEvent = okEvent,
)
