package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes

/**
 * OKのみのダイアログ
 * @param activity 呼び出し元アクティビティ
 * @param okEvent OKを選択した時のイベント
 */
class OkDialog2(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : ConfirmationDialogBase(activity,
    null,
    activity.getString(StringRes.okDialogMessage),
    DrawableRes.okDialogIcon,
    null,
    okEvent)
