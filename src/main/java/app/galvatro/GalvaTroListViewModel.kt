/*
 * Pages through GalvaTro users. Each load fetches from the repository at nextCursor, with the
 * current list size as the start index, and publishes the combined list together with its meta.
 * Only first-page loads toggle loading, and each error carries whether it came from the first
 * page.
 */
package app.galvatro

import androidx.lifecycle.viewModelScope
import app.account.api.GalvaTroRepository
import app.common.base.BaseViewModel
import app.common.log.Logger
import app.common.view.errorMessage as describeErrorMessage
import app.currency.ListPage
import app.currency.Meta
import kotlinx.coroutines.launch
import galvatro.GalvaTroUser

class GalvaTroListViewModel(
    private val galvaTroRepository: GalvaTroRepository
): BaseViewModel() {

    val users = createEventChannel<Pair<List<GalvaTroUser>, Meta>?>()
    val loading = createEventChannel<Boolean>()
    val error = createStateChannel<Pair<String?, Boolean>>()

    /**
     * Passed to the repository as the id. Only updateNextCursor changes it; a load never does.
     */
    private var nextCursor = 0L

    private fun loadPage(list: List<GalvaTroUser>, page: ListPage) {
        viewModelScope.launch {
            updateLoading(true, page)

            runCatching {
                galvaTroRepository.loadUsersPage(
                    id = nextCursor,
                    pageMeta = page,
                    startIndex = list.size)
            }.onSuccess {
                // Appends the page to the given list; for example, 20 shown plus 20 fetched gives
                // 40 items with the new meta.
                setValue(users, (list + it.users) to it.meta)
            }.onFailure {
                Logger.AppLogger.error(it)
                postValue(error, it.describeErrorMessage() to page.isFirstPage())
            }

            updateLoading(false, page)
        }
    }

    private fun updateLoading(loading: Boolean, page: ListPage) {
        if(page.isFirstPage()) {
            setValue(this.loading, loading)
        }
    }


    fun loadMore(page: ListPage) {
        loadPage(users.value?.first ?: emptyList(), page )
    }

    fun refresh() {
        // Starts from an empty list, so startIndex is 0; nextCursor is left unchanged.
        loadPage(emptyList(), ListPage.first())
    }

    fun updateNextCursor(nextCursor: Long) {
        this.nextCursor = nextCursor
    }
}
