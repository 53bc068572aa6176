package app.multiaccount.ui

import androidx.lifecycle.viewModelScope
import auth.AuthenticationResult
import base.BaseViewModel
import base.EventChannel
import kotlinx.coroutines.launch
import logging.AppLogger
import multiaccount.AddAccountUseCase
import multiaccount.MultiAccountSettingAccessor
import multiaccount.SwitchAccountUseCase
import multiaccount.SwitchResult

/**
 * Holds the account list state and one-shot events for the multi-account settings screen.
 */
class MultiAccountSettingViewModel(
    private val multiAccountSettingUseCase: MultiAccountSettingAccessor,
    private val multiAccountAddUserUseCase: AddAccountUseCase,
    private val multiAccountSwitchUserUseCase: SwitchAccountUseCase,
    private val multiAccountSwitchedUserManager: MultiAccountSwitchedUserManager,
) : BaseViewModel() {
    private val settingsState: EventChannel<MultiAccountUiState> = createSettingsState()

    private val switchState: EventChannel<MultiAccountEvent> = createSwitchState()

    fun getSettingsState(): EventChannel<MultiAccountUiState> = settingsState

    fun getSwitchState(): EventChannel<MultiAccountEvent> = switchState

    init {
        val initialSetting = multiAccountSettingUseCase.setting
        setStateValue(
            settingsState,
            MultiAccountUiState.fromAccount(initialSetting, isSwitching = false),
        )
    }

    /**
     * Adds the newly authenticated account and marks it active; isSwitching stays true until
     * success or failure clears it.
     */
    fun onAuthenticated(authenticatedResult: AuthenticationResult) {
        viewModelScope.launch {
            applyStateUpdate(settingsState) { it.copy(isSwitching = true) }
            runCatching {
                val updatedSetting = multiAccountAddUserUseCase.addAccount(authenticatedResult.auth)
                // Runs inside runCatching, so a failure here also reaches the error dialog even
                // though the account was already added.
                multiAccountSwitchedUserManager.setActiveUser(updatedSetting.activeUser)
                updatedSetting
            }.onSuccess { updatedSetting ->
                applyStateUpdate(settingsState) {
                    it.copy(
                        users = updatedSetting.toUiUsers(),
                        canAddLoginUser = updatedSetting.canAddUser(),
                        isSwitching = false,
                    )
                }
            }.onFailure { throwable ->
                AppLogger.logError(throwable)
                // The event goes out before isSwitching is cleared, so the dialog is queued while
                // the busy state still shows.
                sendEvent(
                    switchState,
                    MultiAccountEvent.ShowErrorDialog(throwable.toSwitchError()),
                )
                applyStateUpdate(settingsState) { it.copy(isSwitching = false) }
            }
        }
    }

    /**
     * Starts login only while another account can be added; otherwise the user sees a connection
     * error dialog.
     */
    fun refreshAuthState() {
        if (multiAccountSettingUseCase.setting.canAddUser()) {
            sendEvent(switchState, MultiAccountEvent.StartLogin)
        } else {
            sendEvent(
                switchState,
                MultiAccountEvent.ShowErrorDialog(SwitchError.ConnectionError),
            )
        }
    }

    /**
     * Switches to the given account; the list is refreshed from the result whether the switch
     * succeeded or not.
     */
    fun switchUser(userId: Long) {
        viewModelScope.launch {
            applyStateUpdate(settingsState) { it.copy(isSwitching = true) }
            runCatching {
                multiAccountSwitchUserUseCase.switchAccount(userId)
            }.onSuccess { switchResult ->
                applyStateUpdate(settingsState) {
                    it.copy(
                        users = switchResult.accountData.toUiUsers(),
                        canAddLoginUser = switchResult.accountData.canAddUser(),
                        isSwitching = false,
                    )
                }

                // Only a successful switch updates the active user; a Failure result still shows
                // the refreshed list plus an unknown error.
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
                    MultiAccountEvent.ShowErrorDialog(throwable.toSwitchError()),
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
        // Fails fast if the state was never set; init seeds it, so updates after construction
        // always find a value.
        val current = state.requireValue()!!
        setStateValue(state, transform(current))
    }
}
