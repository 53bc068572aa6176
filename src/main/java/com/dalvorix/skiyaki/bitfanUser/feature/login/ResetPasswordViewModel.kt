/*
 * Collects a new password and its confirmation, keeps a form-validity flag current, and sends both
 * with a reset token to the auth repository. formValid listens to both fields, so editing either
 * one rechecks the rule over both. resetPassword posts loading, then success or a mapped error,
 * then clears loading.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bl.Logger.Forest
import kotlinx.coroutines.launch
import nb.BaseViewModel
import nb.LiveEvent
import pf.ErrorMapper
import qf.AuthRepository

class ResetPasswordViewModel(
    private val authRepository: AuthRepository
) : BaseViewModel() {

    val resetSuccess: LiveEvent<Unit> = createEvent()
    val resetError: LiveEvent<Any> = createEvent()
    val resetLoading: LiveEvent<Boolean> = createLoadingEvent()
    val password = MutableLiveData("")
    val confirmPassword = MutableLiveData("")
    /**
     * As a MediatorLiveData it follows its sources only while it has an active observer, so it
     * holds no value until it is observed.
     */
    val formValid = MediatorLiveData<Boolean>().apply {
        addSource(password) {
            value = isFormValid()
        }
        addSource(confirmPassword) {
            value = isFormValid()
        }
    }

    // Both fields need at least 8 characters
    private fun isFormValid() = listOf(password, confirmPassword).all { it.value!!.length >= 8 }

    fun resetPassword(resetPasswordToken: String) {
        viewModelScope.launch {
            sendLoading(resetLoading, true)
            runCatching { authRepository.resetPassword(resetPasswordToken, password.value!!, confirmPassword.value!!) }
                .onSuccess { sendEvent(resetSuccess, it) }
                .onFailure {
                    Forest.e(it)
                    sendEvent(resetError, ErrorMapper.map(it))
                }
            sendLoading(resetLoading, false)
        }
    }
}
