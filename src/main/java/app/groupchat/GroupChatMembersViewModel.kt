/*
 * Drives the member list of one group chat: paged searches by text, and switching a member's block
 * state. Each public search method starts a coroutine that asks the repository for the chat in
 * groupChatKey and the current search string. Results, loading flags, toggles and errors go out on
 * separate channels. A result is dropped if the search text changed while it loaded. A toggle
 * flips the member's id in selectedIds only after the server call succeeds.
 */
package app.groupchat

import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.account.api.GroupChatRepository
import app.account.api.UserRepository
import app.common.view.errorMessage
import app.groupchat2.GroupChatKey
import app.groupchat2.GroupChatMembers
import kotlinx.coroutines.launch
import logging.AppLogger

class GroupChatMembersViewModel(
    private val groupChatRepository: GroupChatRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {
    val searchResultFlow = createEventChannel<GroupChatMembers>()
    val memberToggleFlow = createStateChannel<Pair<Long, Boolean>>()
    val errorFlow = createStateChannel<Pair<String, Boolean>>()
    val loadingFlow = createEventChannel<Boolean>()

    /**
     * Holds the ids toggled in this session; each successful toggle adds an absent id or removes a
     * present one.
     */
    val selectedIds = mutableSetOf<Long>()
    private var searchString = ""
    /**
     * Read each time a request is made, so set it before any search call.
     */
    var groupChatKey = GroupChatKey()

    fun setSearchString(searchString: String) {
        this.searchString = searchString
        loadSearchResults(null, false)
    }

    fun refreshSearch() {
        loadSearchResults(null, true)
    }

    fun loadSearchPage(page: Int) {
        loadSearchResults(page, false)
    }

    private fun loadSearchResults(page: Int?, isRefresh: Boolean) = viewModelScope.launch {
        loadingFlow.push(true)

        // The text is captured before the call suspends. Example: if a search for "ab" finishes
        // after setSearchString("abc"), "ab" no longer equals searchString and the old page is not
        // pushed.
        val query = searchString
        runCatching {
            groupChatRepository.getMembers(groupChatKey, page, query)
        }.onSuccess {
            if (query == searchString)
                searchResultFlow.push(it)
        }.onFailure {
            AppLogger.logError(it)
            // The Boolean says whether a refresh failed, so the UI can handle it apart from other
            // failures; a null message becomes an empty string.
            errorFlow.emit(it.errorMessage().orEmpty() to isRefresh)
        }
        // Runs after success and after failure alike, so the loading indicator always closes.
        loadingFlow.push(false)
    }

    fun toggleMember(id: Long, isDeleted: Boolean) {
        viewModelScope.launch {
            loadingFlow.push(true)
            runCatching {
                userRepository.updateBlockState(id, isDeleted)
            }.onSuccess {
                // The set is flipped whatever isDeleted says, and only once the repository call
                // has returned without throwing.
                if (selectedIds.contains(id))
                    selectedIds.remove(id)
                else
                    selectedIds.add(id)
                memberToggleFlow.emit(id to isDeleted)
            }.onFailure {
                AppLogger.logError(it)
                errorFlow.emit(it.errorMessage().orEmpty() to false)
            }
            loadingFlow.push(false)
        }
    }
}
