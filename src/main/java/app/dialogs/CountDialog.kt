package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.alert.BaseAlertDialog
import app.common.res.DrawableRes

/**
 * 件数表示ダイアログ
 */
class CountDialog(
    activity: FragmentActivity,
    count: Int
) : BaseAlertDialog(activity,
    null,
    activity.getString(YoutubeFragment.countMessage, count),
    DrawableRes.infoDialogIcon)
