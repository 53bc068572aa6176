package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import logging.Logger

private class MessageLoader(
    private val roomId: String?,
    private val viewModel: GroupChatViewModel,
    private val messageText: String?,
    private val messages: List<GroupChatMessage>,
) {
    /**
     * The loading flag is raised only when a room must be fetched, but it is lowered at the end in
     * every case.
     */
    suspend fun invokeSuspend() {
        if (roomId != null) {
            viewModel.loadingFlow.emitSafely(true)
        }

        // A failed room fetch or send is caught here, so it reaches the error signal instead of
        // ending the coroutine.
        val result = runCatching {
            val room = roomId?.let { viewModel.fetchRoomWithRetry(it) }
            viewModel.groupChatRepository.sendMessage(
                chatKey = viewModel.groupChatKey,
                messageText = messageText,
                imageInfoList = messages,
                roomInfoList = room?.let { listOf(it) }.orEmpty(),
                lastContentId = viewModel.selectedMessage?.contentId,
            )
        }

        result.onSuccess { loadedMessages ->
            viewModel.addMessages(loadedMessages)
            viewModel.newMessagesFlow.emitValue(loadedMessages)
        }
        result.onFailure {
            Logger.error(it)
            viewModel.errorSignalFlow.emitValue(Unit)
        }

        viewModel.loadingFlow.emitSafely(false)
    }
}
