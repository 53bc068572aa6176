/*
 * Sends an entered email address to the auth repository, as a first submission or as a resend, and
 * reports the outcome through three events. Each call raises the loading flag and wraps the
 * repository call in runCatching, so a thrown error becomes an error event. It then clears the
 * flag on either path. isValidEmail is a separate check that neither submit method calls.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import androidx.lifecycle.viewModelScope
import bl.Logger.Forest
import je.EmailValidator
import kotlinx.coroutines.launch
import nb.BaseViewModel
import nb.LiveEvent
import pf.ErrorMapper
import qf.AuthRepository

class InputEmailViewModel(
    private val authRepository: AuthRepository
) : BaseViewModel() {
    val submitSuccess: LiveEvent<Unit> = createEvent()
    val submitLoading: LiveEvent<Boolean> = createLoadingEvent()
    val submitError: LiveEvent<Any> = createEvent()

    fun submitEmail(email: String) {
        viewModelScope.launch {
            sendLoading(submitLoading, true)
            runCatching { authRepository.submitEmail(email) }
                .onSuccess { sendEvent(submitSuccess, Unit) }
                .onFailure {
                    Forest.e(it)
                    sendEvent(submitError, ErrorMapper.map(it))
                }
            sendLoading(submitLoading, false)
        }
    }

    fun resendEmail(email: String) {
        viewModelScope.launch {
            sendLoading(submitLoading, true)
            // Posts on the same events as submitEmail, so observers cannot tell which of the two
            // calls produced a result.
            runCatching { authRepository.resendEmail(email) }
                .onSuccess { sendEvent(submitSuccess, Unit) }
                .onFailure {
                    Forest.e(it)
                    sendEvent(submitError, ErrorMapper.map(it))
                }
            sendLoading(submitLoading, false)
        }
    }

    fun isValidEmail(email: String) = EmailValidator.isValid(email)
}
