package dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import com.dalvorix.skiyaki.bitfanUser.R

/** Asks before the member [nickname] is muted; [okEvent] mutes. */
class MuteUserConfirmDialog(activity: FragmentActivity, nickname: String, okEvent: () -> Unit) : ConfirmationDialogBase(
    context = activity,
    drawable = DrawableRes.warning,
    message = activity.getString(R.string.group_chat_mute_user_confirm, nickname),
    okEvent = okEvent,
)
