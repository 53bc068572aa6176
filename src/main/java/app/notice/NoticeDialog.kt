/*
 * Alert dialog with the notice message and icon that runs the given callback on its yes button; by
 * default the callback does nothing.
 */
package app.notice

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import com.dalvorix.skiyaki.bitfanUser.R
import dialog.BaseAlertDialog

class NoticeDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit = {},
) : BaseAlertDialog(
    activity = activity,
    message = activity.getString(R.string.cm_notice),
    icon = DrawableRes.ic_notice,
    yesEvent = okEvent,
)
