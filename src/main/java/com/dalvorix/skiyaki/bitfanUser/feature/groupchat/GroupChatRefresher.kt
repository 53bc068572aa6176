/*
 * Starts the message page fetch in the background, optionally reloads seenIds while that fetch
 * runs, and then returns the page result. If messages are already given, the fetch returns them
 * with an empty result and does not call the view model.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class GroupChatRefresher(
    private val shouldRefreshSeenIds: Boolean,
    private val viewModel: GroupChatViewModel,
    private val messages: List<Message>,
    private val userClicked: Boolean,
    private val roomId: Long?
) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val chatPageResultDeferred = scope.async {
            GroupChatPageFetcher(messages, viewModel,userClicked,roomId).invoke(scope)
        }

        // seenIds is replaced only when asked for, and the page fetch keeps running in the
        // meantime.
        if (shouldRefreshSeenIds) {
            viewModel.seenIds = scope.async {
                ChatStateCollector(viewModel).invoke(scope)
            }.await()
        }

        return chatPageResultDeferred.await()

    }
}
