/*
 * Passes the activity's localized NOTICE_TITLE string and the shared DIALOG_ICON to
 * BaseAlertDialog, adding nothing else.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import alert.BaseAlertDialog
import app.common.res.DrawableRes
import app.groupchat.GroupChatResourceIds

class NoticeDialog(activity: FragmentActivity) : BaseAlertDialog(
  activity,
  title = activity.getString(GroupChatResourceIds.NOTICE_TITLE),
  icon = DrawableRes.DIALOG_ICON
)
