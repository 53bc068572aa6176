package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.alert.BaseAlertDialog
import app.common.res.DrawableRes
import app.common.res.StringRes

/**
 * 確認ダイアログ
 */
class ConfirmDialog(activity: FragmentActivity
) : BaseAlertDialog(
    activity,
    activity.getString(StringRes.confirmDialogTitle),
    activity.getString(StringRes.confirmDialogMessage),
    DrawableRes.infoDialogIcon)
