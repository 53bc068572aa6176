/*
 * Turns a channel's latest message into preview text, or an empty string when there is none.
 */
package app.groupchat3

import android.content.Context
import app.groupchat2.GroupChatChannel

fun GroupChatChannel.toPreviewText(context: Context): String =
    latestMessage
        ?.toDisplayText(context)
        .orEmpty()
