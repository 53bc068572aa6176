/*
 * Runs logout for the settings screen. It fetches the current user and passes that user to
 * registerAccount, then switches to another account when the result is a UserSwitch. It reports
 * the outcome through three flows: switchingFlow is true while the work runs, logoutFlow receives
 * the resulting UserState, and errorFlow receives a message when the work fails.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.common.log.AppLogger
import app.common.view.errorMessage
import app.common.viewmodel.BaseViewModel
import app.lorderio.UserUseCase
import app.multiaccount.ui.MultiAccountSwitchedUserManager
import kotlinx.coroutines.launch
import multiaccount.RegisterAccountUseCase
import multiaccount.UserState

class UserSettingsViewModel(
    private val userUseCase: UserUseCase,
    private val multiAccountSwitchedUserManager: MultiAccountSwitchedUserManager,
    private val multiAccountLogoutUseCase: RegisterAccountUseCase
) : BaseViewModel() {
    val switchingFlow = createStateChannel<Boolean>()

    val logoutFlow = createChannel<UserState>()

    val errorFlow = createChannel<String>()

    fun logout() {
        viewModelScope.launch {
            switchingFlow.updateValue(true)

            // runCatching turns a failure in either the fetch or the registration into the
            // onFailure branch instead of ending the coroutine.
            runCatching {
                val activeUser = userUseCase.fetchCurrentUser()
                multiAccountLogoutUseCase.registerAccount(activeUser)
            }.onSuccess {
                // Only a UserSwitch result changes the active account, and that switch happens
                // before logoutFlow emits.
                when(it) {
                    is UserState.UserSwitch -> {
                        multiAccountSwitchedUserManager.switchUser(it.activeUser)
                    }
                    else -> {}
                }
                logoutFlow.send(it)
            }.onFailure {
                AppLogger.logError(it)
                errorFlow.send(it.errorMessage())
            }

            // switchingFlow is reset here after both outcomes, so the busy state always ends.
            switchingFlow.updateValue(false)
        }
    }
}
