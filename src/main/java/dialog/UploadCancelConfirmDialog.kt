package dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import com.dalvorix.skiyaki.bitfanUser.R

/** Asks before leaving the chat while an upload runs; [okEvent] leaves. */
class UploadCancelConfirmDialog(activity: FragmentActivity, okEvent: () -> Unit) : ConfirmationDialogBase(
    context = activity,
    drawable = DrawableRes.warning,
    message = activity.getString(R.string.group_chat_upload_cancel_confirm),
    okEvent = okEvent,
)
