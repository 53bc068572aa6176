/*
 * Keeps a last-in, first-out trail of return messages: owner and reply entries are pushed, and
 * getLatest pops the newest one. Each owner entry starts at the previous entry's targetContentId,
 * so consecutive entries chain together. A push is dropped when its contentId equals the contentId
 * of the top entry.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import log.Logger
import app.common.util.isTrue

class ReturnMessageQueue {
    private val returnMessages = mutableListOf<ReturnMessage>()

    private fun addReturnMessage(returnMessage: ReturnMessage) {
        Logger.d("add returnMessages=[$returnMessage]")
        if (returnMessages.lastOrNull()?.contentId == returnMessage.contentId) {
            return
        }
        returnMessages.add(returnMessage)
    }

    fun addOwnerMessage(targetContentId: Long, startContentId: Long) {
        // Example: on an empty queue, addOwnerMessage(10, 5) pushes Owner(5, 10) without
        // animation; a second call, addOwnerMessage(20, 5), pushes Owner(10, 20) with animation.
        val contentId = returnMessages.lastOrNull()?.targetContentId ?: startContentId
        val needsAnimation = returnMessages.isNotEmpty()
        addReturnMessage(ReturnMessage.ownerMessage(contentId, targetContentId, needsAnimation))
    }

    fun addReplyMessage(contentId: Long, targetContentId: Long) {
        // After an owner entry, a bridging owner entry from its target to this reply's contentId
        // is pushed first; for example, with Owner(10, 20) on top, addReplyMessage(30, 40) pushes
        // Owner(20, 30) and then Reply(30, 40).
        if (returnMessages.lastOrNull()?.isOwner.isTrue) {
            val lastMessage = returnMessages.last()
            addReturnMessage(ReturnMessage.ownerMessage(lastMessage.targetContentId, contentId, true))
        }
        addReturnMessage(ReturnMessage.replyMessage(contentId, targetContentId))
    }

    fun clear() {
        returnMessages.clear()
    }

    // Takes the most recently added return message off the queue.
    fun getLatest(): ReturnMessage? {
        return returnMessages.removeLastOrNull()
    }

    fun isEmpty(): Boolean {
        return returnMessages.isEmpty()
    }

    data class ReturnMessage(
        val returnMessageType: ReturnMessageType,
        val contentId: Long,
        val targetContentId: Long,
        val needsAnimation: Boolean
    ) {
        val isOwner get() = returnMessageType == ReturnMessageType.Owner

        companion object {
            fun ownerMessage(contentId: Long, targetContentId: Long, needsAnimation: Boolean): ReturnMessage {
                return ReturnMessage(ReturnMessageType.Owner, contentId, targetContentId, needsAnimation)
            }

            fun replyMessage(contentId: Long, targetContentId: Long): ReturnMessage {
                return ReturnMessage(ReturnMessageType.REPLY, contentId, targetContentId, true)
            }
        }
    }

    enum class ReturnMessageType {
        REPLY, Owner
    }
}
