package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes

/**
 * ニックネーム更新時に利用するダイアログ
 */
class NicknameDialog(activity: FragmentActivity,
                     nickname: String,
                     okEvent: () -> Unit)
    : ConfirmationDialogBase(activity,
        activity.getString(StringRes.nicknameDialogTitle, nickname),
        activity.getString(StringRes.nicknameDialogMessage),
        DrawableRes.nicknameDialogIcon,
        null,
        okEvent)
