/*
 * Holds the state of the multi-account settings screen and turns adding or switching accounts into
 * state updates and one-off events. The init block seeds settingsState from the stored setting,
 * and applyStateUpdate relies on that because it asserts a non-null current value. Each coroutine
 * operation sets isSwitching before calling its use case and clears it on every outcome. Thrown
 * errors are logged and reported through switchState as ShowErrorDialog events. After a successful
 * add or switch, the switched-user manager is given the new active user, and the user list and add
 * permission are rebuilt from the returned setting.
 */
package app.multiaccount.ui

import androidx.lifecycle.viewModelScope
import app.auth.AuthenticationResult
import app.auth.auth
import base.BaseViewModel
import base.EventChannel
import kotlinx.coroutines.launch
import logging.AppLogger
import multiaccount.AddAccountUseCase
import multiaccount.MultiAccountSettingAccessor
import multiaccount.SwitchAccountUseCase2
import multiaccount.SwitchResult

class MultiAccountSettingViewModel(
    private val multiAccountSettingUseCase: MultiAccountSettingAccessor,
    private val multiAccountAddUserUseCase: AddAccountUseCase,
    private val multiAccountSwitchUserUseCase: SwitchAccountUseCase2,
    private val multiAccountSwitchedUserManager: MultiAccountSwitchedUserManager,
) : BaseViewModel() {
    private val settingsState: EventChannel<MultiAccountUiState> = createState()

    /**
     * Carries one-off signals such as StartLogin and error dialogs, kept separate from the
     * persistent settingsState.
     */
    private val switchState: EventChannel<MultiAccountEvent> = createEvent()

    fun getSettingsState(): EventChannel<MultiAccountUiState> = settingsState

    fun getSwitchState(): EventChannel<MultiAccountEvent> = switchState

    init {
        val initialSetting = multiAccountSettingUseCase.getSetting()
        setStateValue(
            settingsState,
            MultiAccountUiState.fromSetting(initialSetting, isSwitching = false),
        )
    }

    /**
     * Adds the account from a completed authentication and makes it active. setActiveUser runs
     * before the list is rebuilt, so a failure in either the add or the activation goes to
     * onFailure and leaves the previous user list in place.
     */
    fun onAuthenticated(authenticatedResult: AuthenticationResult) {
        viewModelScope.launch {
            applyStateUpdate(settingsState) { it.copy(isSwitching = true) }
            runCatching {
                val updatedSetting = multiAccountAddUserUseCase.addAccount(authenticatedResult.auth)
                multiAccountSwitchedUserManager.setActiveUser(updatedSetting.activeUser)
                updatedSetting
            }.onSuccess { updatedSetting ->
                applyStateUpdate(settingsState) {
                    it.copy(
                        users = AccountMappers.mapAccounts(updatedSetting),
                        canAddLoginUser = updatedSetting.canAddUser(),
                        isSwitching = false,
                    )
                }
            }.onFailure { throwable ->
                AppLogger.logError(throwable)
                sendEvent(
                    switchState,
                    MultiAccountEvent.ShowErrorDialog(AccountMappers.mapError(throwable)),
                )
                applyStateUpdate(settingsState) { it.copy(isSwitching = false) }
            }
        }
    }

    fun refreshAuthState() {
        // Login starts only while the current setting still allows another user; otherwise a
        // connection error dialog is shown.
        if (multiAccountSettingUseCase.getSetting().canAddUser()) {
            sendEvent(switchState, MultiAccountEvent.StartLogin)
        } else {
            sendEvent(
                switchState,
                MultiAccountEvent.ShowErrorDialog(SwitchError.ConnectionError),
            )
        }
    }

    fun switchUser(userId: Long) {
        viewModelScope.launch {
            applyStateUpdate(settingsState) { it.copy(isSwitching = true) }
            runCatching {
                // A returned SwitchResult.Failure is not an exception: it still refreshes the list
                // from its accountData, leaves the active user unchanged and shows UnknownError.
                // Only a thrown exception is mapped through AccountMappers.mapError.
                multiAccountSwitchUserUseCase.switchAccount(userId)
            }.onSuccess { switchResult ->
                applyStateUpdate(settingsState) {
                    it.copy(
                        users = AccountMappers.mapAccounts(switchResult.accountData),
                        canAddLoginUser = switchResult.accountData.canAddUser(),
                        isSwitching = false,
                    )
                }

                when (switchResult) {
                    is SwitchResult.Success -> {
                        multiAccountSwitchedUserManager.setActiveUser(
                            switchResult.accountData.activeUser,
                        )
                    }

                    is SwitchResult.Failure -> {
                        sendEvent(
                            switchState,
                            MultiAccountEvent.ShowErrorDialog(SwitchError.UnknownError),
                        )
                    }
                }
            }.onFailure { throwable ->
                AppLogger.logError(throwable)
                sendEvent(
                    switchState,
                    MultiAccountEvent.ShowErrorDialog(AccountMappers.mapError(throwable)),
                )
                applyStateUpdate(settingsState) { it.copy(isSwitching = false) }
            }
        }
    }

    // Replaces the current (non-null) state with the transformed one
    private fun applyStateUpdate(
        state: EventChannel<MultiAccountUiState>,
        transform: (MultiAccountUiState) -> MultiAccountUiState,
    ) {
        // The init block sets a value before any coroutine in this class can reach this line, so
        // the assertion holds for every caller here.
        val current = state.value!!
        setStateValue(state, transform(current))
    }
}
