/*
 * Returns a page of chat messages, reusing the given list when it is non-empty and otherwise
 * fetching a page through the view model.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import app.groupchat2.MessageMeta
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import kotlinx.coroutines.CoroutineScope

internal class LoadMessagesIfEmpty(private val messages: List<GroupChatMessage>, private val viewModel: GroupChatViewModel, private val isRefresh: Boolean, private val userId: Long?) {
    suspend fun CoroutineScope.invokeOnScope(): Pair<List<GroupChatMessage>, MessageMeta> {
        return when {
            // Reused messages get an empty meta, since no page was fetched for them.
            messages.isNotEmpty() -> Pair(messages, MessageMeta.createEmpty())
            else -> viewModel.fetchPageOf(isRefresh = isRefresh, userId = userId)
        }
    }
}
