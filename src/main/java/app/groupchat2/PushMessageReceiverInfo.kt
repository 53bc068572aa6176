package app.groupchat2

import android.net.Uri

/** A picked image or video while it goes up to a chat: its id tags its thumbnail, its uri is the file. */
data class PushMessageReceiverInfo(val id: Long, val uri: Uri)
