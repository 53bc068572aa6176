package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Sends a new chat message, optionally with an attachment.
 *
 * Behavior:
 * - On success the returned messages are handed to the view model and posted as an event.
 * - Failures are logged and reported through the error event.
 * - The attachment sending state is reset when done.
 */
internal class PostMessage(private val attachment: String?, private val viewModel: GroupChatViewModel, private val text: String, private val messages: List<GroupChatMessage>) {
    suspend fun CoroutineScope.invokeOnScope() {
        if (attachment != null) {
            // The sending state is raised only for attachments, but it is cleared on every path
            // below.
            viewModel.setState(viewModel.getSendingAttachmentState(), true)
        }
        runCatching {
            // Attachment preparation runs inside runCatching, so its failure is reported like a
            // send failure.
            val prepared = if (attachment == null) null else viewModel.prepareAttachment(attachment)
            viewModel.getGroupChatRepository().sendMessage(
                channelId = viewModel.getGroupChatKey(),
                text = text,
                messageList = messages,
                attachments = if (prepared == null) emptyList() else listOf(prepared),
                readContentId = viewModel.getCurrentMessage()?.contentId
            )
        }.onSuccess { sent ->
            viewModel.updateMessages(sent)
            viewModel.postEvent(viewModel.getMessageSentEvent(), sent)
        }.onFailure { t ->
            Timber.b(t)
            viewModel.postEvent(viewModel.getFetchErrorEvent(), Unit)
        }
        // Runs after both success and failure because runCatching captures the exception; a
        // cancellation is caught there too.
        viewModel.setState(viewModel.getSendingAttachmentState(), false)
    }
}
