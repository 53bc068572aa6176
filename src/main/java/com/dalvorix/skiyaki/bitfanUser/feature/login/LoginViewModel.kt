/*
 * Finishes sign-in through an external provider by registering the provider's uid, email, screen
 * name and provider string with the session use case. The login type is fixed when the instance is
 * built. The flow mirrors the email login: loading is switched on, the result is posted as either
 * loaded shared info or the auth result depending on the type, any failure is logged and posted as
 * an error message, and loading is switched off afterwards.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import auth.LoginType
import base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.auth.FacebookLoginHandler
import kotlinx.coroutines.launch
import logging.AppLogger
import app.lorderio.SessionUseCase
import app.lorderio.SharedInfoLoader
import util.errorMessage

class LoginViewModel  @AssistedInject constructor(
    private val launchUseCase: SharedInfoLoader,
    private val authUseCase: SessionUseCase,
    @Assisted private val type: LoginType,
) : BaseViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(type: LoginType): LoginViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            type: LoginType
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored; the cast to T is unchecked and assumes the caller
                    // asked for LoginViewModel.
                    return assistedFactory.create(type) as T
                }
            }
        }
    }

    /**
     * Nothing in this class reads or assigns this handler; it stays null until outside code sets
     * it.
     */
    var navigator: FacebookLoginHandler? = null
    final val authResult = createEventChannel<LoginResult>()
    final val loadingState = createLoadingChannel<Boolean>()
    final val errorState = createEventChannel<String?>()

    fun loginWithProvider(uid: String, email: String, screenName: String, provider: String) {
        viewModelScope.launch {
            postLoading(loadingState, true)
            runCatching {
                // register is used here rather than login, so a first-time provider account and a
                // returning one take the same call.
                val auth = authUseCase.register(uid, email, screenName, provider, type)
                when (type) {
                    // For Login, the posted result carries the freshly loaded user and shared
                    // info, not the registration result.
                    LoginType.Login -> LoginResult.Login(launchUseCase.loadUserAndSharedInfo())
                    LoginType.Multiple -> LoginResult.Multiple(auth)
                }
            }.onSuccess {
                postResult(authResult, it)
            }.onFailure {
                AppLogger.error(it)
                postResult(errorState, errorMessage(it))
            }
            // This is reached after both the success and the failure branch, so loading never
            // stays on after a completed attempt.
            postLoading(loadingState, false)
        }
    }
}
