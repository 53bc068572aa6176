package dialog

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.R

/** Tells that the owner has no earlier message to jump to. */
class NoOwnerMessageDialog(activity: FragmentActivity) : BaseAlertDialog(
    activity,
    message = activity.getString(R.string.group_chat_no_owner_message),
    resIcon = DrawableRes.ICON_INFO,
)
