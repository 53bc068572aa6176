/*
 * Passes the activity's localized CONFIRM_TITLE string and the shared DIALOG_ICON to
 * BaseAlertDialog, adding nothing else.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import alert.BaseAlertDialog
import app.common.res.DrawableRes
import app.groupchat.GroupChatResourceIds

class ConfirmDialog2(activity: FragmentActivity) : BaseAlertDialog(
  activity,
  title = activity.getString(GroupChatResourceIds.CONFIRM_TITLE),
  icon = DrawableRes.DIALOG_ICON
)
