/*
 * Configures a BaseImageDialog, passing iconUrl as imageUrl and formatting nickname into the
 * NICKNAME_MESSAGE string.
 */
package ui.dialogs

import androidx.fragment.app.FragmentActivity
import app.dialogs.base.BaseImageDialog
import app.settings.MessageStrings

/**
 * It also passes canCancel true, resId 0 and imageIsImportant true, and forwards okEvent.
 */
class NicknameImageDialog(
    activity: FragmentActivity,
    iconUrl: String,
    nickname: String,
    okEvent: () -> Unit
) : BaseImageDialog(
    fragmentActivity = activity,
    message = activity.getString(MessageStrings.NICKNAME_MESSAGE, nickname),
    canCancel = true,
    resId = 0,
    imageUrl = iconUrl,
    imageIsImportant = true,
    okEvent = okEvent
)
