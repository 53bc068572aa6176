/*
 * Carries each action picked on the sheet through a pair of default methods, and a reaction from
 * reactToMessage to onMessageOperation. Every chain ends in an empty method, so an action whose
 * host overrides neither name does nothing and raises no error.
 */
package app.dialog

import app.groupchat2.GroupChatActionOperation
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage

/**
 * What the message actions sheet's host does with the action picked on a message. Hosts override it
 * under one of the names below; each hands on to the next, so the one a host overrides is the one
 * called.
 */
interface MenuActionListener {
    /**
     * Copy, report, delete and reply each pair a verb name with an on-prefixed name; an override
     * of the verb name skips the on-name unless it calls it.
     */
    fun copyMessage(message: GroupChatMessage) = onCopyMessage(message)

    fun onCopyMessage(message: GroupChatMessage) {}

    fun reportMessage(message: GroupChatMessage) = onReportMessage(message)

    fun onReportMessage(message: GroupChatMessage) {}

    fun deleteMessage(message: GroupChatMessage) = onDeleteMessage(message)

    fun onDeleteMessage(message: GroupChatMessage) {}

    fun replyToMessage(message: GroupChatMessage) = onReplyMessage(message)

    fun onReplyMessage(message: GroupChatMessage) {}

    /** A reaction picked on [message]: the change of the user's own reaction, as its action builds it. */
    fun reactToMessage(message: GroupChatMessage, operation: GroupChatActionOperation) =
        onMessageOperation(message, operation)

    /**
     * The operation arrives here exactly as reactToMessage received it; nothing in this interface
     * checks or changes it.
     */
    fun onMessageOperation(message: GroupChatMessage, operation: GroupChatActionOperation) {}
}
