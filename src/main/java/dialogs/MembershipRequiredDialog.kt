package dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * Tells that the chat is for members of [planName]; [okEvent] (closing the chat) runs on OK, the only
 * way out.
 */
class MembershipRequiredDialog(activity: FragmentActivity, planName: String, okEvent: () -> Unit) : BaseAlertDialog(
    activity = activity,
    title = "",
    message = activity.getString(R.string.group_chat_membership_required, planName),
    icon = DrawableRes.ICON_INFO,
    okEvent = okEvent,
    canCancel = false,
)
