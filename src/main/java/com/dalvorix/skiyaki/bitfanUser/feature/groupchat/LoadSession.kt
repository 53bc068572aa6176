/*
 * Builds the initial group chat state: the session, its members and a first message page. User and
 * token requests run in parallel with the session request. After the session passes its access
 * check, members load alongside messaging setup and then messages, and every result is joined
 * before returning.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import app.groupchat2.GroupChatChannel
import app.groupchat2.GroupChatMembers
import app.groupchat2.MessageMeta
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Fetches the channel session; members and messages are only loaded when the channel is accessible.
internal class LoadSession(private val viewModel: GroupChatViewModel, private val context: Context, private val userId: Long?) {
    suspend fun CoroutineScope.invokeOnScope(): Triple<GroupChatChannel, GroupChatMembers, Pair<List<GroupChatMessage>, MessageMeta>> {
        val userDeferred = async { viewModel.fetchUserCoroutine() }
        val tokenDeferred = async { viewModel.fetchTokenCoroutine() }

        val sessionDeferred = async { viewModel.fetchRosterCoroutine() }
        // The session is awaited first because the access check and the read cursor both depend on
        // it, while the user and token requests keep running.
        val session = sessionDeferred.await()
        viewModel.setSession(session)

        // If not active/owner or not authorized, return a minimal result and skip heavy work
        if (!(session.isActiveOrOwner() && session.isAuthorized())) {
            val noMembers = GroupChatMembers()
            // On this early return the user and token results are never awaited or applied, so
            // notification state and pending static data stay unchanged.
            return Triple(session, noMembers, Pair(emptyList(), MessageMeta.createEmpty()))
        }

        viewModel.setCachedTargetId(session.latestReadContentId)

        val memberDeferred = async { viewModel.fetchGroupStateCoroutine() }
        // Pending buffer entries are cleared while members load and before messaging login starts.
        viewModel.getChatBuffer().clearPending()

        val tokenDeferred2 = async { rtmLoginAndChannelSetup(viewModel, session, context) }
        // Login and channel setup finish before message loading starts.
        tokenDeferred2.await()
        val messagesDeferred = async { loadMessagesCoroutine(viewModel, userId) }

        // join and assemble
        val allowLevel = userDeferred.await().notificationState
        viewModel.setNotificationState(allowLevel)

        viewModel.flushPendingStatic(tokenDeferred.await())
        viewModel.campaignSchedule = viewModel.getChatConfig().value
        val memberList: GroupChatMembers = memberDeferred.await()
        val postPage: Pair<List<GroupChatMessage>, MessageMeta> = messagesDeferred.await()
        return Triple(session, memberList, postPage)
    }
}
