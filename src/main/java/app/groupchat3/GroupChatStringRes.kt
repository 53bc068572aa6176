/*
 * Two string ids, one for image messages and one for video messages, read from R when the object
 * is first used.
 */
package app.groupchat3

import com.dalvorix.skiyaki.bitfanUser.R

/** Texts that stand for a group chat message without a text of its own. */
object GroupChatStringRes {
    val imageMessage = R.string.group_chat_image_message
    val videoMessage = R.string.group_chat_video_message
}
