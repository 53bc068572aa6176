/*
 * Keeps group chat messages in memory in the order they were added, and can later prune them to
 * those whose messageId appears in a given visible list.
 */
package app.groupchat

import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage

/**
 * グループチャットのメッセージを保持するためのマネージャークラス
 */
class GroupChatMessageBuffer {
    private var messages: MutableList<GroupChatMessage> = ArrayList()

    fun addMessage(message: GroupChatMessage): Boolean {
        return messages.add(message)
    }

    /**
     * Throws NoSuchElementException when no message is held, such as right after creation or after
     * pruning removes every message.
     */
    fun getLastMessage(): GroupChatMessage {
        return messages.last()
    }

    fun retainVisibleMessages(visibleMessages: List<GroupChatMessage>) {
        val visibleMessageIds = visibleMessages.map { it.messageId }
        // Messages are matched by messageId, so every held message with a visible id stays,
        // duplicates included.
        messages.retainAll { visibleMessageIds.contains(it.messageId) }
    }
}
