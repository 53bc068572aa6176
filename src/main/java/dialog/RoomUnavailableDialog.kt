package dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.R

/** Tells that the chat can't be opened; [okEvent] (closing the chat) runs on OK, the only way out. */
class RoomUnavailableDialog(activity: FragmentActivity, okEvent: () -> Unit) : BaseAlertDialog(
    activity = activity,
    title = "",
    message = activity.getString(R.string.group_chat_room_unavailable),
    icon = DrawableRes.warning,
    okEvent = okEvent,
    canCancel = false,
)
