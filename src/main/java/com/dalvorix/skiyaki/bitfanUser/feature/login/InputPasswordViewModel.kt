/*
 * Holds the password typed while confirming an account and sends it, with a confirmation token, to
 * the auth repository. passwordValidity recomputes from each new password value. confirmAccount
 * reads the current value and posts loading, success or error events around the call.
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

class InputPasswordViewModel(
    private val authRepository: AuthRepository
) : BaseViewModel() {

    val password = MutableLiveData("")
    val confirmAccountSuccess: LiveEvent<Unit> = createEvent()
    val confirmAccountError: LiveEvent<Any> = createEvent()
    val confirmAccountLoading: LiveEvent<Boolean> = createLoadingEvent()

    // True once the password has at least 8 characters
    val passwordValidity = MediatorLiveData<Boolean>().apply {
        addSource(password) {
            // A null value counts as empty and gives false; for example "abc1234" (7 characters)
            // gives false and "abc12345" gives true.
            value = (password.value ?: "").length >= 8
        }
    }

    fun confirmAccount(confirmationToken: String) {
        viewModelScope.launch {
            sendLoading(confirmAccountLoading, true)
            runCatching { authRepository.confirmAccount(confirmationToken, password.value!!) }
                .onSuccess { sendEvent(confirmAccountSuccess, Unit) }
                .onFailure {
                    Forest.e(it)
                    sendEvent(confirmAccountError, ErrorMapper.map(it))
                }
            // This runs after both the success path and the failure path, because runCatching
            // keeps the error from leaving the block.
            sendLoading(confirmAccountLoading, false)
        }
    }
}
