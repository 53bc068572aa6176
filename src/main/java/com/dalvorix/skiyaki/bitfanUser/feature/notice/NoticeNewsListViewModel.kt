/*
 * Loads the news list page by page from NoticeRepository, appending each fetched page to the items
 * held in listLiveData and pairing the result with that page's pagination meta. fetchNews
 * continues from the current items, while fetchFirstPageNews starts over from an empty list with
 * no page. Errors are logged, mapped and posted, and the loading flag only toggles for requests
 * whose page is null.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import qf.NoticeRepository

class NoticeNewsListViewModel(
  private val noticeRepository: NoticeRepository
) : BaseViewModel() {

  val listLiveData = createLiveEvent<BaseListResponse<NewsEntity>?>()
  val errorLiveData = createErrorLiveEvent()
  val loadingLiveData = createLiveEvent<Boolean>()
  fun fetchNews(page: Int? = null) {
    loadNews(listLiveData.value?.first ?: emptyList(), page)
  }

  fun fetchFirstPageNews() {
    loadNews(emptyList(), null)
  }

  private fun loadNews(
    notices: List<NewsEntity>,
    page: Int?
  ) {
    viewModelScope.launch {
      updateLoadingState(true, page)
      runCatching {
        // Returns a pair whose first item is this page's entries, so with 10 held and 10 fetched
        // the list becomes 20.
        noticeRepository.getNewsList(page)
      }.onSuccess {
        // Success: Update list with new notices and pagination meta
        setLiveDataValue(listLiveData, notices + it.first to it.second)
      }.onFailure {
        // Failure: Log error and notify observers
        Logger.Forest.logError(it)
        postToLiveData(errorLiveData, ErrorMapper.map(it))
      }
      updateLoadingState(false, page)
    }
  }

  private fun updateLoadingState(loading: Boolean, page: Int?) {
    // Paged requests leave the flag alone.
    if (page == null) {
      setLiveDataValue(loadingLiveData, loading)
    }
  }
}
