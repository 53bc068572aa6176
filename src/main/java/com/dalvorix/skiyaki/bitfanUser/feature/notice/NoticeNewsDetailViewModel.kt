/*
 * Loads one news detail by id from NoticeRepository and publishes either the result or a mapped
 * error through live events, raising the loading flag while the request runs.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import qf.NoticeRepository
import we.NewsDetail

class NoticeNewsDetailViewModel(
  private val noticeRepository: NoticeRepository
) : BaseViewModel() {
  val newsLiveData = createLiveEvent<NewsDetail>()
  val errorLiveData = createErrorLiveEvent()
  val loadingLiveData = createLiveEvent<Boolean>()

  fun loadNews(id: Long) {
    viewModelScope.launch {
      setLiveDataValue(loadingLiveData, true)
      runCatching {
        noticeRepository.getNewsDetail(id)
      }.onSuccess {
        setLiveDataValue(newsLiveData, it)
      }.onFailure {
        Logger.Forest.logError(it)
        postToLiveData(errorLiveData, ErrorMapper.map(it))
      }
      // Reached after both outcomes, since runCatching absorbs the exception, so the flag is
      // cleared.
      setLiveDataValue(loadingLiveData, false)
    }
  }
}
