package dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import com.dalvorix.skiyaki.bitfanUser.R

/** Asks before the picked video is posted; [okEvent] posts it. */
class VideoUploadConfirmDialog(activity: FragmentActivity, okEvent: () -> Unit) : ConfirmationDialogBase(
    context = activity,
    drawable = DrawableRes.ICON_INFO,
    message = activity.getString(R.string.group_chat_video_upload_confirm),
    okEvent = okEvent,
)
