/*
 * Converts a group chat message into one line of plain text for previews, choosing the text by
 * message type.
 */
package app.groupchat3

import android.content.Context
import app.account2.ThemeColors
import app.common.res.StringRes
import app.common.util.collapseWhitespace
import app.core.MentionTracker
import app.groupchat2.MessageType
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage

/**
 * Builds a spannable from body with each mention's id as a string and its nickname, then toString
 * keeps only the characters and drops any styling.
 */
fun GroupChatMessage.formatMentions(): String =
    MentionTracker
        .createSpannable(
            body,
            "user_id",
            mentions.map { user ->
                MentionTracker.MentionInput(
                    user.id.toString(),
                    user.nickname,
                    null,
                )
            },
            ThemeColors.colorOnSurface,
            bold = false,
            defaultName = "",
        ).toString()

fun GroupChatMessage.toDisplayText(context: Context): String =
    when (type) {
        MessageType.Message -> formatMentions().collapseWhitespace()
        MessageType.Image -> context.getString(GroupChatStringRes.imageMessage)
        MessageType.Video -> context.getString(GroupChatStringRes.videoMessage)
        // A tip shows priceString, a space, then the body. With an empty body the tip string
        // formatted with tipCount takes its place; for example, tipCount 3 fills that string with
        // 3.
        MessageType.Tip -> {
            "$priceString ${
                if (body.isEmpty()) {
                    context
                        .getString(
                            StringRes.tipMessage,
                            tipCount,
                        )
                } else {
                    body.collapseWhitespace()
                }
            }"
        }
    }
