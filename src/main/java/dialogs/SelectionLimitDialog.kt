package dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.R

/** Tells that at most [limit] images can be picked at once. */
class SelectionLimitDialog(activity: FragmentActivity, limit: Int) : BaseAlertDialog(
    activity,
    message = activity.getString(R.string.group_chat_selection_limit, limit),
    resIcon = DrawableRes.warning,
)
