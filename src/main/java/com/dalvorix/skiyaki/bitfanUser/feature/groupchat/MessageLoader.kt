/*
 * Sends a group-chat message, optionally with one fetched room as a preview and as a reply to the
 * selected message. The result is then published through the view model's flows.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import logging.Logger

internal class MessageLoader(
    private val roomId: String?,
    private val viewModel: GroupChatViewModel,
    private val messageText: String?,
    private val mentionUserIds: List<Long>,
) {
    suspend fun invokeSuspend() {
        // The loading flag is raised only when a room must be fetched, but it is cleared after
        // every send, whether it succeeded or failed.
        if (roomId != null) {
            viewModel.loadingFlow.emitValue(true)
        }

        val result = runCatching {
            val room = roomId?.let { viewModel.fetchRoomWithRetry(it) }
            viewModel.groupChatRepository.sendMessage(
                key = viewModel.groupChatKey,
                message = messageText.orEmpty(),
                userIds = mentionUserIds,
                preview = room?.let { listOf(it) }.orEmpty(),
                replyContentId = viewModel.selectedMessage?.contentId,
            )
        }

        result.onSuccess { loadedMessages ->
            viewModel.addMessages(loadedMessages)
            viewModel.newMessagesFlow.emitValue(loadedMessages)
        }
        result.onFailure {
            Logger.error(it)
            viewModel.errorSignalFlow.emitValue(Unit)
            // A failure fires two separate signals, a general error and a send-specific one.
            viewModel.sendFailed.emitValue(Unit)
        }

        viewModel.loadingFlow.emitValue(false)
    }
}
