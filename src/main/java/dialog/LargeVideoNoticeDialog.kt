package dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.R

/** Tells that the video being posted is large, so its upload takes a while. */
class LargeVideoNoticeDialog(activity: FragmentActivity) : BaseAlertDialog(
    activity,
    message = activity.getString(R.string.group_chat_large_video_notice),
    resIcon = DrawableRes.ICON_INFO,
)
