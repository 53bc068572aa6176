/*
 * Holds chat messages and RTM events in two lists until a consumer drains them. It also keeps a
 * dirty flag that is set and cleared only by its own two methods. Draining copies a list and then
 * empties it, so each buffered item is handed out once.
 */
package app.groupchat

import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import groupchat.rtm.GroupChatRtm

/**
 * Buffers incoming messages and RTM events until they are drained.
 */
internal class PendingMessageBuffer {
    private val pendingMessages = mutableListOf<GroupChatMessage>()
    private val pendingRequests = mutableListOf<GroupChatRtm>()
    /**
     * No add, drain or clear changes this flag.
     */
    private var dirty = false

    fun addMessages(messages: List<GroupChatMessage>) {
        pendingMessages += messages
    }

    fun addRequest(rtm: GroupChatRtm) {
        pendingRequests += rtm
    }

    fun markClean() {
        dirty = false
    }

    fun isDirty(): Boolean {
        return dirty
    }

    /**
     * Discards both lists without returning them, and leaves the dirty flag as it is.
     */
    fun clearPending() {
        pendingMessages.clear()
        pendingRequests.clear()
    }

    /**
     * The copy is taken before clearing, so the returned list keeps its items; an empty buffer
     * yields an empty list.
     */
    fun drainMessages(): List<GroupChatMessage> = pendingMessages.toList().also {
        pendingMessages.clear()
    }

    fun drainRequests(): List<GroupChatRtm> = pendingRequests.toList().also {
        pendingRequests.clear()
    }

    fun markDirty() {
        dirty = true
    }
}
