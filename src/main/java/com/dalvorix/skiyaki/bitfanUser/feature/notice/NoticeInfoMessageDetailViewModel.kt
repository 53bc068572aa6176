/*
 * Fetches one notice detail by id from NoticeRepository, keeps the last loaded value in detail and
 * publishes it, any mapped error and a loading flag as live events. The flag is set true before
 * the request and false after it, whether the request succeeds or fails.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import qf.NoticeRepository
import we.NoticeDetail
import we.NoticeType

class NoticeInfoMessageDetailViewModel(
  private val noticeRepository: NoticeRepository
) : BaseViewModel() {
  val detailLiveData = createLiveEvent<NoticeDetail>()
  val loadingLiveData = createLiveEvent<Boolean>()
  val errorLiveData = createErrorLiveEvent()
  var detail: NoticeDetail = NoticeDetail()
    private set

  fun loadDetail(
    id: Long,
    noticeType: NoticeType,
    useType: Boolean
  ) {
    viewModelScope.launch {
      setLiveDataValue(loadingLiveData, true)
      runCatching {
        // With useType false, the request uses NoticeType.None instead of the caller's type.
        val effectiveType = if (useType) noticeType else NoticeType.None
        // Assigned inside runCatching, so after a failure detail keeps its previous value, at
        // first the default NoticeDetail().
        detail = noticeRepository.getNoticeDetail(id, effectiveType)
      }.onSuccess {
        // Success: Notify observers with the loaded detail
        setLiveDataValue(detailLiveData, detail)
      }.onFailure {
        // Failure: Log error and notify observers
        Logger.Forest.logError(it)
        postToLiveData(errorLiveData, ErrorMapper.map(it))
      }
      setLiveDataValue(loadingLiveData, false)
    }
  }
}
