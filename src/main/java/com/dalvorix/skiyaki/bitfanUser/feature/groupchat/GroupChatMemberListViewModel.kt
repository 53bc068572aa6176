/*
 * Loads pages of group chat members for the current key and search query, and toggles single
 * members through the repository, reporting results to observers as events. Each call runs in
 * viewModelScope between a true and a false loadingEvent, on success or failure alike. Failures
 * are logged and sent on errorEvent. Setting the key does not fetch; call reload afterwards.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.LiveEvent
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatKey
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMemberList
import errors.ErrorMapper
import kotlinx.coroutines.launch
import logging.Logger
import repository.GroupChatRepository

class GroupChatMemberListViewModel(private val groupChatRepository: GroupChatRepository) : BaseViewModel() {
    val memberListEvent: LiveEvent<*> = createEvent<GroupChatMemberList>()
    val selectionEvent: LiveEvent<*> = createSingleEvent<Pair<Long, Boolean>>()
    val errorEvent: LiveEvent<*> = createSingleEvent<Pair<String, Boolean>>()
    val loadingEvent: LiveEvent<*> = createEvent<Boolean>()

    /**
     * Flipped on each successful toggle by set membership alone, not by the value passed, so
     * toggling an absent id adds it even when value is false.
     */
    val selectedIds = mutableSetOf<Long>()

    private var searchQuery = ""
    var groupChatKey = GroupChatKey()
        private set

    private fun loadMembers(page: Int?, isFirstLoad: Boolean) {
        viewModelScope.launch {
            emitState(loadingEvent, true)
            // Captured before the suspending call, so a search issued meanwhile makes this result
            // stale: with query a in flight, search(ab) causes the page for a to be dropped.
            val requestedQuery = searchQuery
            runCatching {
                groupChatRepository.getPage(groupChatKey, page, searchQuery)
            }.onSuccess { result ->
                // Drop results for a query that has changed in the meantime
                if (requestedQuery == searchQuery) {
                    emitState(memberListEvent, result)
                }
            }.onFailure { e ->
                Logger.e(e)
                // isFirstLoad is true only when the load came from reload.
                emitEvent(errorEvent, ErrorMapper.toMessage(e) to isFirstLoad)
            }
            emitState(loadingEvent, false)
        }
    }

    fun toggleMember(id: Long, value: Boolean) {
        viewModelScope.launch {
            emitState(loadingEvent, true)
            runCatching {
                groupChatRepository.setMember(id, value)
            }.onSuccess {
                if (id in selectedIds) {
                    selectedIds.remove(id)
                } else {
                    selectedIds.add(id)
                }
                emitEvent(selectionEvent, id to value)
            }.onFailure { e ->
                Logger.e(e)
                emitEvent(errorEvent, ErrorMapper.toMessage(e) to false)
            }
            emitState(loadingEvent, false)
        }
    }

    fun reload() {
        loadMembers(null, true)
    }

    fun loadPage(page: Int) {
        loadMembers(page, false)
    }

    fun search(searchString: String) {
        searchQuery = searchString
        loadMembers(null, false)
    }

    fun updateGroupChatKey(groupChatKey: GroupChatKey) {
        this.groupChatKey = groupChatKey
    }
}
