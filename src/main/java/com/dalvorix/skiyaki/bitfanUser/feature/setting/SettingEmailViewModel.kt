/*
 * Drives the email settings screen. loadUser fetches the signed-in user through UserUseCase and
 * remembers that user's email, and updateEmail saves a new address through UserRepository.
 * isValidNewEmail checks input against the address format and against the remembered email. Both
 * network calls run in viewModelScope, raising loadingEvent before and lowering it after, and
 * report failures on errorEvent.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import androidx.lifecycle.viewModelScope
import bl.Logger
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import je.EmailValidator
import kotlinx.coroutines.launch
import nb.BaseViewModel
import nb.LiveEvent
import pf.ErrorMapper
import sf.UserUseCase
import zd.UserRepository

class SettingEmailViewModel(
    private val repository: UserRepository,
    private val userUseCase: UserUseCase
) : BaseViewModel() {

    val userEvent: LiveEvent<User> = mutableEvent()
    val updateEvent: LiveEvent<Unit> = singleEvent()
    /**
     * The Boolean is true when loading the user failed and false when saving the email failed.
     */
    val errorEvent: LiveEvent<Pair<Int, Boolean>> = singleEvent()
    val loadingEvent: LiveEvent<Boolean> = mutableEvent()

    /**
     * Set only when loadUser succeeds.
     */
    private var currentEmail: String = ""

    fun loadUser() {
        viewModelScope.launch {
            updateValue(loadingEvent, true)
            runCatching { userUseCase.getMyself() }
                .onSuccess { user ->
                    currentEmail = user.email // ★ email を更新
                    updateValue(userEvent, user)
                }
                .onFailure { e ->
                    Logger.e(e)
                    sendEvent(errorEvent, Pair(ErrorMapper.map(e), true))
                }
            updateValue(loadingEvent, false)
        }
    }

    fun updateEmail(email: String) {
        viewModelScope.launch {
            updateValue(loadingEvent, true)
            runCatching { repository.updateEmail(email) }
                .onSuccess { sendEvent(updateEvent, Unit) }
                .onFailure { e ->
                    Logger.e(e)
                    sendEvent(errorEvent, Pair(ErrorMapper.map(e), false))
                }
            updateValue(loadingEvent, false)
        }
    }

    fun isValidNewEmail(email: String): Boolean {
        // Passes only a well-formed address that differs from the last loaded email.
        return EmailValidator.isValid(email) && email != currentEmail
    }
}
