package dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.R

/** Tells that the picked video can't be posted. */
class InvalidVideoDialog(activity: FragmentActivity) : BaseAlertDialog(
    activity,
    message = activity.getString(R.string.group_chat_invalid_video),
    resIcon = DrawableRes.warning,
)
