/*
 * Loads group chat channels along with course data and replaces each channel's disclosureScope
 * with the result of findMatchingScope against the course values. The load methods start the
 * channel request and the course request in parallel inside coroutineScope, then combine the
 * results. The list methods return the paging Meta unchanged. Member removals and setting changes
 * go to GroupChatRepository, with the call chosen by a flag or by a ChangeType.
 */
package app.lorderio

import app.account.api.ClubRepository
import app.account.api.GroupChatRepository
import app.account.api.OwnerLorderioRepository
import app.common.view.findMatchingScope
import app.currency.ListPage
import app.currency.Meta
import app.groupchat2.ChangeType
import app.groupchat2.GroupChatActionOperation
import app.groupchat2.GroupChatChannel
import app.groupchat2.GroupChatKey
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GroupChatUseCase(
    private val groupChatRepository: GroupChatRepository,
    private val ownerLorderioRepository: OwnerLorderioRepository,
    private val lorderioRepository: ClubRepository,
) {
    /**
     * Both requests run at the same time. If either one throws, coroutineScope cancels the other
     * and rethrows, so no half-combined channel is returned. Courses here come from the owner
     * repository, with no stock code.
     */
    suspend fun loadByIdWithCourses(groupChatId: Long): GroupChatChannel = coroutineScope {
        val channelDeferred = async { groupChatRepository.getGroupChat(groupChatId) }
        val coursesDeferred = async { ownerLorderioRepository.fetchCourses() }
        val channel = channelDeferred.await()
        val courses = coursesDeferred.await()
        channel.copy(
            disclosureScope = channel.disclosureScope.findMatchingScope(courses.values),
        )
    }

    suspend fun loadWithCourses(groupChatKey: GroupChatKey): GroupChatChannel = coroutineScope {
        val channelDeferred = async { groupChatRepository.fetchGroupChat(groupChatKey) }
        // Unlike loadByIdWithCourses, courses here are fetched for the stock code taken from the
        // key.
        val coursesDeferred = async { lorderioRepository.fetchCourses(groupChatKey.stockCode) }
        val channel = channelDeferred.await()
        val courses = coursesDeferred.await()
        channel.copy(
            disclosureScope = channel.disclosureScope.findMatchingScope(courses.values),
        )
    }

    suspend fun fetchPage(
        stockCode: String,
        page: ListPage,
        courses: Courses,
    ): Pair<List<GroupChatChannel>, Meta> = coroutineScope {
        // The caller supplies the courses, so only the page of channels is requested here.
        val (items, meta) = groupChatRepository.getGroupChats(stockCode, page)
        // Each channel's disclosureScope is replaced by the course scope it matches;
        // the meta is returned unchanged.
        items.map {
            it.copy(disclosureScope = it.disclosureScope.findMatchingScope(courses.values))
        } to meta
    }

    suspend fun fetchListWithCourses(page: ListPage): Pair<List<GroupChatChannel>, Meta> = coroutineScope {
        val channelsDeferred = async { groupChatRepository.getSettings(page) }
        val coursesDeferred = async { ownerLorderioRepository.fetchCourses() }
        val (channels, meta) = channelsDeferred.await()
        val courses = coursesDeferred.await()
        channels.map {
            it.copy(
                disclosureScope = it.disclosureScope.findMatchingScope(courses.values),
            )
        } to meta
    }

    /**
     * When isMessageLayer is true, the full key goes to removeMessage; otherwise only the
     * groupChatId goes to removeMember.
     */
    suspend fun syncMemberState(groupChatKey: GroupChatKey, userId: Long, isMessageLayer: Boolean) {
        if (isMessageLayer) {
            groupChatRepository.removeMessage(groupChatKey, userId)
        } else {
            groupChatRepository.removeMember(groupChatKey.groupChatId, userId)
        }
    }

    /**
     * The when is the return value, so each ChangeType needs its own branch; Delete does not use
     * operation.newActionType.
     */
    suspend fun applyChange(groupChatKey: GroupChatKey, userId: Long, operation: GroupChatActionOperation) = when (operation.type) {
        ChangeType.Create -> groupChatRepository.updateMemberSetting(groupChatKey, userId, operation.newActionType)
        ChangeType.Update -> groupChatRepository.updateGroupChatMember(groupChatKey, userId, operation.newActionType)
        ChangeType.Delete -> groupChatRepository.deleteMemberSetting(groupChatKey, userId)
    }

    suspend fun hasNoPendingInvite(): Boolean {
        val ownerList = groupChatRepository.getSettings(ListPage.first())
        // Only the first page is fetched, and the result is true exactly when its Meta reports no
        // next page.
        return !ownerList.second.hasNextPage()
    }
}
