package clipboard

import app.groupchat3.formatMentions
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage

/** The message's text as copied: its body with the mentioned members' names. */
fun GroupChatMessage.toClipboardText(): String = formatMentions()
