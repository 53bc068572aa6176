/*
 * Loads the users behind each reaction type of one group chat as a paged list, keeps every page
 * loaded so far per type in a cache, and publishes results, errors and loading state through event
 * channels. refresh joins the chat and fetches the current type's first page in parallel. setTab
 * switches the type and either replays the cache or loads page one. loadPage appends later pages.
 * A result for a type that is no longer current is dropped by startLoad, while refresh only caches
 * it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.account.api.GroupChatRepository
import app.common.view.errorMessage
import app.currency.ListPage
import app.groupchat2.GroupChatActionUsers
import app.groupchat2.GroupChatKey
import app.groupchat2.ReactionType
import app.logging.Logger
import base.BaseViewModel
import base.EventChannel
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatAction
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class GroupChatActionListViewModel(
    private val groupChatRepository: GroupChatRepository,
    private val groupChatKey: GroupChatKey,
    val groupChatId: Long
) : BaseViewModel() {

    /**
     * Builds an instance for one chat key and id; provideFactory wraps it so the framework can
     * create the view model.
     */
    interface AssistedFactory {
        fun create(key: GroupChatKey, groupChatId: Long): GroupChatActionListViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            groupChatKey: GroupChatKey,
            groupChatId: Long
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, and the result is cast to whatever type was requested.
                return assistedFactory.create(groupChatKey, groupChatId) as T
            }
        }
    }

    val listEvents: EventChannel<GroupChatAction> = createEventChannel()
    val pageEvents: EventChannel<GroupChatActionUsers> = createEventChannel()
    /**
     * The flag is true for failures from refresh and false for failures from page loads.
     */
    val errorEvents: EventChannel<Pair<String?, Boolean>> = createErrorChannel()
    val loadingEvents: EventChannel<Boolean> = createEventChannel()


    /**
     * Starts as None, and only setTab changes it.
     */
    var currentType: ReactionType = ReactionType.None
        private set

    /**
     * Holds every page loaded so far for each type. refresh replaces an entry with its first page,
     * and startLoad appends to it.
     */
    private val cache = mutableMapOf<ReactionType, GroupChatActionUsers>()

    /**
     * Only first-page loads show loading, so later pages load without the indicator.
     */
    private fun emitPageLoading(isLoading: Boolean, page: ListPage) {
        if (page.isFirstPage()) {
            publishValue(loadingEvents, isLoading)
        }
    }

    private suspend fun requestPage(type: ReactionType, page: ListPage): GroupChatActionUsers {
        return groupChatRepository.fetchActionUsers(groupChatKey, groupChatId, type, page)
    }

    private fun startLoad(page: ListPage) {
        viewModelScope.launch {
            emitPageLoading(true, page)
            runCatching {
                // The type is captured before suspending, so after the request it can tell whether
                // the tab changed meanwhile.
                val type = currentType
                val data: GroupChatActionUsers = requestPage(type, page)
                // The tab changed while loading: drop the result
                if (type != currentType) {
                    // The early return skips the call at the end, so loading is turned off here
                    // instead.
                    emitPageLoading(false, page)
                    return@launch
                }
                val old = cache[type]
                cache.put(
                    type,
                    if (old == null) {
                        data
                    } else {
                        // Later pages are appended to the cached list while meta is replaced,
                        // e.g. 20 cached users plus a 20-user page gives 40 users with the newest
                        // page's meta.
                        GroupChatActionUsers(old.users + data.users, data.meta)
                    }
                )
                // Publishes the merged entry, so subscribers get the whole list and not only the
                // new page.
                cache[type]!!
            }.onSuccess {
                publishValue(pageEvents, it)
            }.onFailure {
                Logger.d(it)
                publish(errorEvents, it.errorMessage() to false)
            }
            emitPageLoading(false, page)
        }
    }


    fun refresh() {
        viewModelScope.launch {
            val type = currentType
            publishValue(loadingEvents, true)
            runCatching {
                // If either request fails, coroutineScope cancels the other and the failure
                // reaches onFailure.
                coroutineScope {
                    val action = async { groupChatRepository.joinGroupChat(groupChatKey, groupChatId) }
                    val page = async { requestPage(type, ListPage.first()) }
                    action.await() to page.await()
                }
            }.onSuccess { res ->
                publishValue(listEvents, res.first)
                // The result is cached even if the tab changed, so switching back replays it
                // without a request.
                cache.put(type, res.second)
                if (type == currentType) {
                    publishValue(pageEvents, res.second)
                }
            }.onFailure {
                Logger.d(it)
                publish(errorEvents, it.errorMessage() to true)
            }
            publishValue(loadingEvents, false)
        }
    }

    fun loadPage(page: ListPage) {
        startLoad(page)
    }

    fun setTab(type: ReactionType) {
        currentType = type
        // A cached type is republished as it is, with no refetch, until refresh replaces it.
        if (cache.containsKey(type)) {
            publishValue(pageEvents, cache[type]!!)
        } else {
            startLoad(ListPage.first())
        }
    }

}
