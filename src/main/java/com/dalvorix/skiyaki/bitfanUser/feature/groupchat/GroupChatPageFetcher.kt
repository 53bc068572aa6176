package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatResult
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a page of chat messages.
 *
 * When messages is not empty, returns them with an empty result; otherwise calls fetchMessagePageFor().
 */

internal class GroupChatPageFetcher(
    private val messages: List<Message>,
    private val viewModel: GroupChatViewModel,
    private val userClicked: Boolean,
    private val roomId: Long?
) {
    suspend operator fun invoke(scope: CoroutineScope) : Any?{
        // Already loaded messages short-circuit the fetch and return with an empty result, so
        // userClicked and roomId are ignored.
        if (messages.isNotEmpty()){
            return Pair(messages, GroupChatResult.empty())
        }
        return viewModel.fetchMessagePageFor(userClicked,this.roomId)
    }
}
