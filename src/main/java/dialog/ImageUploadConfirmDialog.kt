package dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import com.dalvorix.skiyaki.bitfanUser.R

/** Asks before the picked images are posted; [okEvent] posts them. */
class ImageUploadConfirmDialog(activity: FragmentActivity, okEvent: () -> Unit) : ConfirmationDialogBase(
    context = activity,
    drawable = DrawableRes.ICON_INFO,
    message = activity.getString(R.string.group_chat_image_upload_confirm),
    okEvent = okEvent,
)
