/*
 * Loads a paged list of notices for one category from NoticeRepository and exposes the accumulated
 * list, mapped errors and a loading flag as live events. Both public methods hand off to
 * loadNotices and differ only in the starting list: one keeps the items already held, the other
 * restarts from an empty list. The loading flag only changes for requests without a page number.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import qf.NoticeRepository
import we.NoticeCategory

class NoticeInfoListViewModel(
  private val noticeRepository: NoticeRepository
) : BaseViewModel() {

  val listLiveData = createLiveEvent<BaseListResponse<NoticeEntity>?>()
  val errorLiveData = createErrorLiveEvent()
  val loadingLiveData = createLiveEvent<Boolean>()
  fun fetchNotices(type: NoticeCategory, page: Int? = null) {
    // Starts from the items already held, so the fetched page is appended after them.
    loadNotices(listLiveData.value?.first ?: emptyList(), type, page)
  }

  fun fetchNoticesForType(type: NoticeCategory) {
    loadNotices(emptyList(), type, null)
  }

  private fun loadNotices(
    notices: List<NoticeEntity>,
    type: NoticeCategory,
    page: Int?
  ) {
    viewModelScope.launch {
      updateLoadingState(true, page)
      runCatching {
        // Its result's first item holds the new entries, which the success branch appends, so 20
        // held plus 20 fetched gives 40.
        noticeRepository.getNotices(type, page)
      }.onSuccess {
        // Success: Update list with new notices and pagination meta
        setLiveDataValue(listLiveData, notices + it.first to it.second)
      }.onFailure {
        // Failure: Log error and notify observers
        Logger.Forest.logError(it)
        postToLiveData(errorLiveData, ErrorMapper.map(it))
      }
      // Runs after either outcome because runCatching absorbs the failure.
      updateLoadingState(false, page)
    }
  }

  private fun updateLoadingState(loading: Boolean, page: Int?) {
    if (page == null) {
      setLiveDataValue(loadingLiveData, loading)
    }
  }
}
