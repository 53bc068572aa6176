/*
 * Loads a message page, optionally fetching the owner profile in parallel and flushing it into the
 * view model before returning the page.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import app.groupchat2.MessageMeta
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RefreshMessages(private val fetchOwner: Boolean, private val viewModel: GroupChatViewModel, private val messages: List<GroupChatMessage>, private val isRefresh: Boolean, private val userId: Long?) {
    suspend fun CoroutineScope.invokeOnScope(): Pair<List<GroupChatMessage>, MessageMeta> {
        val messagesDeferred = async { LoadMessagesIfEmpty(messages, viewModel, isRefresh, userId).run { invokeOnScope() } }

        if (fetchOwner) {
            val ownerDeferred = async { FetchByKey(viewModel).run { invokeOnScope() } }
            // The profile is flushed before the page is awaited, so this step does not wait for
            // message loading to finish.
            viewModel.flushPendingStatic(ownerDeferred.await())
        }

        return messagesDeferred.await()
    }
}
