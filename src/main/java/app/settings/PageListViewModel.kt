/*
 * Loads pages of related users from UserRepository into itemsState and exposes loading and error
 * signals for a paged list. Every fetch goes through fetchPage, which runs in viewModelScope. A
 * first page replaces the list, while later pages are appended to the users already held in
 * itemsState. deleteItem clears the user's block state and then reloads from the first page.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.models.related.RelatedUsersResult
import app.account.api.UserRepository
import app.common.view.errorMessage
import app.common.viewmodel.BaseViewModel
import app.currency.ListPage
import kotlinx.coroutines.launch
import logging.AppLogger

class PageListViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    val itemsState = createState<RelatedUsersResult>()
    val loadingState = createState<Boolean>()
    /**
     * The Boolean paired with the message is true when a first-page fetch failed, and false for
     * later pages or a failed delete.
     */
    val errorState = createEvent<Pair<String?, Boolean>>()

    private fun fetchPage(page: ListPage) {
        viewModelScope.launch {
            updateLoadingState(true, page)
            runCatching {
                userRepository.fetchRelatedUsers(page = page.getQueryPage())
            }.onSuccess {
                val nextItems = itemsState.value
                    ?.users
                    .orEmpty()
                // Later pages are appended to the items already loaded
                val data = if (!page.isFirstPage()) RelatedUsersResult(nextItems + it.users, it.meta) else it
                setItemsValue(itemsState, data)
            }.onFailure {
                AppLogger.e(it)
                setStateValue(errorState, it.errorMessage() to page.isFirstPage())
            }
            updateLoadingState(false, page)
        }
    }

    /**
     * Only first-page fetches change loadingState, so loading further pages leaves the loading
     * indicator alone.
     */
    private fun updateLoadingState(isLoading: Boolean, page: ListPage) {
        if (page.isFirstPage()) {
            setItemsValue(loadingState, isLoading)
        }
    }

    fun loadPage(page: ListPage) {
        fetchPage(page)
    }

    fun reload() {
        fetchPage(ListPage.first())
    }

    fun deleteItem(id: Long) {
        viewModelScope.launch {
            setItemsValue(loadingState, true)
            runCatching {
                userRepository.updateBlockState(id, false)
                // reload starts its own coroutine through fetchPage, so a failure of that fetch is
                // reported by fetchPage's handler and not by the onFailure below.
                reload()
            }.onFailure {
                AppLogger.e(it)
                setStateValue(errorState, it.errorMessage() to false)
            }
            setItemsValue(loadingState, false)
        }
    }
}
