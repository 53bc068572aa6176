package createuser

import androidx.fragment.app.FragmentActivity
import app.dialogs.base.BaseImageDialog
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * Sign-up confirmation: shows the chosen gender and birth date before the user is created; OK
 * calls [okEvent], cancel goes back to the form.
 */
class ConfirmDialog(
    activity: FragmentActivity,
    gender: String,
    birthDate: String,
    okEvent: () -> Unit
) : BaseImageDialog(
    activity = activity,
    title = activity.getString(R.string.create_user_confirm_title),
    message = activity.getString(R.string.create_user_confirm_message, gender, birthDate),
    okEvent = okEvent,
    hasCancelButton = true,
)
