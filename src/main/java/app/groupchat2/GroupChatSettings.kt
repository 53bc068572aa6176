package app.groupchat2

import android.net.Uri
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope

/** What an owner sets when creating or editing a group chat: its state, name, image, scope and permissions. */
data class GroupChatSettings(
    val status: Boolean,
    val name: String,
    val thumbnail: Uri,
    val disclosureScope: DisclosureScope,
    val postableMessage: Boolean,
    val postableImage: Boolean,
    val postableVideo: Boolean,
    val membersViewable: Boolean,
)
