/*
 * Signs a user in with an email and password for a login type fixed when the instance is built,
 * and reports the outcome through event channels. Dagger assisted injection supplies the session
 * and shared-info use cases, while the screen passes the type through provideFactory.
 * loginWithEmail switches loading on, logs in, then either loads user and shared info or hands
 * back the auth result, depending on the type. isValidCredentials is a separate synchronous check
 * with no channel output.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import auth.LoginType
import base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import logging.AppLogger
import app.lorderio.SessionUseCase
import app.lorderio.SharedInfoLoader
import util.errorMessage
import app.currency.EmailValidator
import app.currency.PasswordValidator

class LoginEmailViewModel @AssistedInject constructor(
    private val authUseCase: SessionUseCase,
    private val launchUseCase: SharedInfoLoader,
    @Assisted private val type: LoginType,
) : BaseViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(type: LoginType): LoginEmailViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            type: LoginType
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is not consulted, so every ViewModel this factory creates is
                    // built with the same assisted type.
                    return assistedFactory.create(type) as T
                }
            }
        }
    }

    final val authResult = createEventChannel<LoginResult>()
    final val loadingState = createLoadingChannel<Boolean>()
    final val errorState = createEventChannel<String?>()

    fun loginWithEmail(email: String, password: String) {
        viewModelScope.launch {
            postLoading(loadingState, true)
            runCatching {
                // auth is used only by the Multiple branch; the Login branch wraps the loaded
                // shared info instead.
                val auth = authUseCase.login(email, password, type)
                when (type) {
                    // This load runs inside runCatching, so its failure after a successful login
                    // is reported on errorState just like a failed login.
                    LoginType.Login -> LoginResult.Login(launchUseCase.loadUserAndSharedInfo())
                    LoginType.Multiple -> LoginResult.Multiple(auth)
                }
            }.onSuccess {
                postResult(authResult, it)
            }.onFailure {
                AppLogger.error(it)
                postResult(errorState, errorMessage(it))
            }
            // This runs after whichever of onSuccess or onFailure fired, so loading is switched
            // off on both paths.
            postLoading(loadingState, false)
        }
    }

    fun isValidCredentials(email: String, password: String): Boolean {
        // Both validators must pass; because of &&, the password is not checked when the email is
        // invalid.
        return (EmailValidator.isValid(email) && PasswordValidator.isValid(password))
    }
}
