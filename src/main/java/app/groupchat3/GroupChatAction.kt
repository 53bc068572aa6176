/*
 * Three parcelable actions for a group chat: create, update and delete. Only UpdateAction carries
 * a GroupChatChannel, and each toString gives a short label, with Update also printing the
 * channel.
 */
package app.groupchat3

import android.os.Parcelable
import app.groupchat2.GroupChatChannel
import kotlinx.parcelize.Parcelize

sealed class GroupChatAction : Parcelable {
    @Parcelize
    data object CreateAction : GroupChatAction() {
        override fun toString(): String {
            return "Create"
        }
    }

    @Parcelize
    data class UpdateAction(
        val groupChat: GroupChatChannel,
    ) : GroupChatAction() {
        override fun toString(): String {
            return "Update(groupChat=$groupChat)"
        }
    }

    @Parcelize
    data object DeleteAction : GroupChatAction() {
        override fun toString(): String {
            return "Delete"
        }
    }

    companion object
}
