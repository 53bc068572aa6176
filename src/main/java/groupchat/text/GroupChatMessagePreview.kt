/*
 * Turns a group chat message into short preview text, with mentions formatted for text messages,
 * an empty string for images and videos, and the raw body for tips.
 */
package groupchat.text

import android.content.Context
import app.groupchat.GroupChatResourceIds
import app.groupchat2.MessageType
import app.groupchat3.formatMentions
import app.groupchat3.toDisplayText
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage

val GroupChatMessage.previewText: String
    get() = when (type) {
        MessageType.Message -> formatMentions()
        MessageType.Image, MessageType.Video -> ""
        MessageType.Tip -> body
    }

/**
 * Uses the reply's display text when replies are active, giving an empty string if reply is null,
 * and otherwise the fallback string resource.
 */
fun GroupChatMessage.getReplyPreviewText(context: Context): String {
    return if (isReplyActive) {
        reply?.toDisplayText(context) ?: ""
    } else {
        context.getString(GroupChatResourceIds.replyPreviewFallback)
    }
}
