package dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.R

/** Tells that a video is still being posted, so another can't be picked yet. */
class VideoUploadingDialog(activity: FragmentActivity) : BaseAlertDialog(
    activity,
    message = activity.getString(R.string.group_chat_video_uploading),
    resIcon = DrawableRes.ICON_INFO,
)
