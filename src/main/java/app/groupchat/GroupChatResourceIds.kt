/*
 * Gathers the group chat screens' string resource ids in one object, each a plain Int read from R
 * when the object is first used. Callers can reference them without importing R.
 */
package app.groupchat

import com.dalvorix.skiyaki.bitfanUser.R

/** String resources of the group chat screens and their dialogs. */
object GroupChatResourceIds {
    val replyPreviewFallback = R.string.group_chat_reply_preview_fallback
    val confirmMessage = R.string.group_chat_confirm_message
    val secondaryMessage = R.string.group_chat_secondary_message
    val titledTitle = R.string.group_chat_titled_title
    val titledMessage = R.string.group_chat_titled_message
    val customMessage = R.string.group_chat_custom_message
    val NOTICE_TITLE = R.string.group_chat_notice_title
    val CONFIRM_TITLE = R.string.group_chat_confirm_title
    val MUTE_MEMBER = R.string.group_chat_mute_member
    val UNMUTE_MEMBER = R.string.group_chat_unmute_member
}
