/*
 * Configures a BaseImageDialog with PROGRESS_TITLE and PROGRESS_MESSAGE and no imageUrl argument.
 */
package ui.dialogs

import androidx.fragment.app.FragmentActivity
import app.dialogs.base.BaseImageDialog
import app.settings.MessageStrings

/**
 * It passes resId 0, imageIsImportant false and hasOk true, and forwards okEvent unchanged.
 */
class ProgressInfoDialog(
    activity: FragmentActivity,
    okEvent: () -> Unit
) : BaseImageDialog(
    fragmentActivity = activity,
    title = activity.getString(MessageStrings.PROGRESS_TITLE),
    message = activity.getString(MessageStrings.PROGRESS_MESSAGE),
    resId = 0,
    imageIsImportant = false,
    hasOk = true,
    okEvent = okEvent
)
