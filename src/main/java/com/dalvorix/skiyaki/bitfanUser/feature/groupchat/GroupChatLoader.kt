/*
 * Loads a group chat's starting state by launching five loads at once in the caller's scope, then
 * gating everything on the room info returned by FetchUserProfile. A closed or unjoinable room
 * stops the load early. Otherwise it stores lastContentId, starts FetchGroupSettings, clears the
 * pending queue and joins the RTM channel before it starts loading history. It then writes the
 * awaited results into the view model and returns the room info, the members page and the history
 * result.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChat
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatPage
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class GroupChatLoader(
        private val viewModel: GroupChatViewModel,
        private val context: Context,
        private val roomId: Long?
) {
    suspend operator fun invoke(scope: CoroutineScope): Triple<GroupChat, GroupChatPage, Pair<List<Long>, GroupChatResult>> {

        val currentUserDeferred = scope.async {
            GroupChatMembersCollector(viewModel).invoke(scope)
        }
        val seenIdsDeferred = scope.async {
            LoadGroupInfo(viewModel).invoke(scope)
        }
        val hiddenIdsDeferred = scope.async {
            LoadGroupMembers(viewModel).invoke(scope)
        }
        val historyDeferred = scope.async {
            LoadChannelMessages(viewModel).invoke(scope)
        }
        val pageDeferred = scope.async {
            FetchUserProfile(viewModel).invoke(scope)
        }

        // The early exit and every later step need this room info, so it is the first result
        // awaited.
        val roomInfo = pageDeferred.await()
        viewModel.roomInfo = roomInfo

        // If either flag is false, the other deferreds are never awaited here, and the view model
        // fields that would come from them stay as they were.
        if (!roomInfo.isOpen || !roomInfo.isJoinable) {
            return Triple(roomInfo, GroupChatPage(), Pair(emptyList(),  GroupChatResult.empty()))
        }

        viewModel.lastContentId = roomInfo.lastContentId

        val membersPageDeferred = scope.async {
            FetchGroupSettings(viewModel).invoke(scope)
        }

        // ペンディングキューをクリア
        viewModel.pendingQueue.clear()

        // RTM 参加の完了を待ってから履歴の読み込みを始める
        val rtmJoinDeferred = scope.async {
            JoinRtmChannel(viewModel,roomInfo,context).invoke(scope)
        }
        rtmJoinDeferred.await()

        val messagesPageDeferred = scope.async {
            LoadMessageHistory(viewModel,roomId).invoke(scope)
        }

        // 現在のユーザー情報から認証済みフラグを設定
        val currentUser = currentUserDeferred.await()
        // hasLoaded records whether the current user is a member, not whether this load has
        // finished.
        viewModel.hasLoaded = currentUser.isMember


        viewModel.seenIds = seenIdsDeferred.await()

        viewModel.hiddenContentIds = hiddenIdsDeferred.await()

        viewModel.messageManager.submit(historyDeferred.await())

        // The muted ids below come from the user ids in the members page that FetchGroupSettings
        // returns.
        val membersPage = membersPageDeferred.await()

        // ミュートリスト更新
        viewModel.mutedUserIds = membersPage.members.map { it.user.id }

        // The history result is awaited last, so it loads while the results above are being
        // stored.
        return Triple(roomInfo,membersPage,messagesPageDeferred.await())
    }
}
