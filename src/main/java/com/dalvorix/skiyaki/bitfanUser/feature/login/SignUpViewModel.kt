/*
 * Registers an account for a given uid and provider, then loads the user and emits it through
 * successEvent. A failure in either step is logged and sent as a mapped errorEvent, and
 * loadingState is toggled around the whole sequence.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import ad.Profile
import androidx.lifecycle.viewModelScope
import bl.Logger
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import sf.AuthUseCase
import sf.UserUseCase

class SignUpViewModel(
    private val userUseCase: UserUseCase,
    private val authUseCase: AuthUseCase,
) : BaseViewModel() {

    val successEvent = createEvent<User>()
    val loadingState = createState<Boolean>()
    val errorEvent = createEvent<Any>()
    var profile: Profile? = null

    fun registerUser(uid: String, email: String, screenName: String, provider: String) {
        viewModelScope.launch {
            setState(loadingState, true)

            runCatching {
                authUseCase.register(uid, email, screenName, provider)
                // getUser runs only if register returned without throwing, and its User becomes
                // the success value. If the lookup fails after a successful registration, an error
                // is still reported.
                userUseCase.getUser()

            }.onSuccess {
                sendEvent(successEvent, it)

            }.onFailure {
                Logger.error(it)
                sendEvent(errorEvent, ErrorMapper.map(it))
            }

            setState(loadingState, false)
        }
    }
}
