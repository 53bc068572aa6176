/*
 * Each call to showDialog or show builds and shows a new AlertDialog. Its positive button runs
 * openSettings. Its negative button has a null listener, so pressing it only dismisses the dialog.
 */
package app.groupchat3

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * Tells that the app's notifications are off and offers to open the notification settings
 * ([openSettings] runs on the positive button).
 */
class NotificationSettingDialog(private val context: Context, private val openSettings: () -> Unit) {
    fun showDialog() {
        AlertDialog.Builder(context)
            .setMessage(R.string.group_chat_notification_setting_message)
            .setPositiveButton(R.string.group_chat_notification_setting_open) { _, _ -> openSettings() }
            .setNegativeButton(R.string.group_chat_notification_setting_cancel, null)
            .show()
    }

    /** The same dialog under the name the chat screen calls. */
    fun show() = showDialog()
}
