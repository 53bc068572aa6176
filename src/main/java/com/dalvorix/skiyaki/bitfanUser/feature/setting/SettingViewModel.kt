/*
 * Logs the current user out from the settings screen. It loads the user, passes it to the
 * multi-account logout use case and, if the result says another account was switched in, hands
 * that account to the switched-user manager before publishing the result. A loading state wraps
 * the work, and any failure becomes a mapped error message event.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import account.MultiAccountSwitchedUserManager
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import errors.ErrorMapper
import kotlinx.coroutines.launch
import logout.LogoutResult
import logout.MultiAccountLogoutUseCase
import timber.log.Timber
import usecase.UserUseCase

class SettingViewModel(
    private val userUseCase: UserUseCase,
    private val multiAccountSwitchedUserManager: MultiAccountSwitchedUserManager,
    private val multiAccountLogoutUseCase: MultiAccountLogoutUseCase,
) : BaseViewModel() {

    val loadingEvent = newStateEvent()
    val logoutEvent = newEvent()
    val errorEvent = newEvent()

    fun logout() {
        viewModelScope.launch {
            emitState(loadingEvent, true)
            runCatching {
                multiAccountLogoutUseCase.execute(userUseCase.load())
            }.onSuccess {
                if (it is LogoutResult.Switched) {
                    multiAccountSwitchedUserManager.switchTo(it.accountInfo)
                }
                emit(logoutEvent, it)
            }.onFailure {
                Timber.e(it)
                emit(errorEvent, ErrorMapper.toMessage(it))
            }
            // This runs after either branch, so the loading state is cleared on success and on
            // failure alike.
            emitState(loadingEvent, false)
        }
    }
}
