/*
 * Runs email and password sign-up through the repository on the view model's coroutine scope.
 * loadingState is raised before the call and cleared after it, and the outcome is sent either as
 * successEvent or as a mapped errorEvent.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import androidx.lifecycle.viewModelScope
import bl.Logger
import je.EmailValidator
import je.PasswordValidator
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import qf.AuthRepository

class SignUpEmailViewModel(
    private val authRepository: AuthRepository
) : BaseViewModel() {

    val successEvent = createEvent<Unit>()
    val loadingState = createState<Boolean>()
    val errorEvent = createEvent<Any>()

    fun signUp(email: String, password: String) {
        viewModelScope.launch {
            setState(loadingState, true)

            runCatching {
                authRepository.signUp(
                    email = email,
                    password = password
                )
            }.onSuccess {
                sendEvent(successEvent, Unit)

            }.onFailure {
                Logger.error(it)
                sendEvent(errorEvent, ErrorMapper.map(it))
            }

            // This is reached after either branch, because runCatching absorbs the failure, so
            // loading is cleared on success and on error alike.
            setState(loadingState, false)
        }
    }

    /**
     * Both validators must accept. The && skips the password check when the email already fails.
     */
    fun isInputValid(email: String, password: String) =
        EmailValidator.isValid(email) && PasswordValidator.isValid(password)
}
