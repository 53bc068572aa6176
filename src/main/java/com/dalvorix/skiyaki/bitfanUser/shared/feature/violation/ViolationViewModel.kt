/*
 * Sends a violation report through the repository on the view model's coroutine scope and reports
 * the outcome to observers through a loading state, a success event or a mapped error event.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.violation

import androidx.lifecycle.viewModelScope
import errors.RequestError
import errors.map
import kotlinx.coroutines.launch
import logging.Logger
import report.IssueType
import report.TargetType
import report.ViolationRepository
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

class ViolationViewModel(private val violationRepository: ViolationRepository): BaseViewModel() {
  val successEvent: LiveEvent<Unit> = createEvent()
  val loadingState: LiveEvent<Boolean> = createState()
  val errorEvent: LiveEvent<RequestError> = createEvent()

  fun reportViolation(targetType: TargetType, issueType: IssueType, id: Long, body: String) {
    viewModelScope.launch {
      loadingState.update(true)
      runCatching {
        violationRepository.reportViolation(targetType, issueType, id, body)
      }.onSuccess {
        successEvent.emit(Unit)
      }.onFailure { e ->
        Logger.e(e)
        errorEvent.emit(e.map())
      }
      // This runs after either branch, so loading is cleared whether the report succeeded or
      // failed.
      loadingState.update(false)
    }
  }

}
