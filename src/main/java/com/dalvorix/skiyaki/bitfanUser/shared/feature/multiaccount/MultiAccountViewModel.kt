/*
 * Backs a multi-account screen by holding a state flow with the shown account, its premium flag
 * and a loading flag, plus an event flow for one-off proceed and error signals. The init block
 * seeds the state first, so later updates always find a value to copy. Adding and switching
 * accounts run in viewModelScope. Each raises the loading flag and calls a use case. On a throw,
 * it logs, emits an error event and clears loading; otherwise it writes the returned account into
 * state.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.multiaccount

import androidx.lifecycle.viewModelScope
import auth.AuthenticatedResult
import base.BaseViewModel
import base.LiveEvent
import kotlinx.coroutines.launch
import logging.Logger
import session.MultiAccountSwitchedUserManager
import usecase.MultiAccountAddUserUseCase
import usecase.MultiAccountSettingUseCase
import usecase.MultiAccountSwitchUserUseCase
import usecase.SwitchUserResult

class MultiAccountViewModel(
    private val multiAccountSettingUseCase: MultiAccountSettingUseCase,
    private val multiAccountAddUserUseCase: MultiAccountAddUserUseCase,
    private val multiAccountSwitchUserUseCase: MultiAccountSwitchUserUseCase,
    private val multiAccountSwitchedUserManager: MultiAccountSwitchedUserManager,
) : BaseViewModel() {

    val stateFlow = createStateFlow<MultiAccountState>()
    val eventFlow = createEventFlow<MultiAccountEvent>()

    /**
     * This must run before any updateValue call, since updateValue unwraps the current value with
     * !! and would throw on an unset state.
     */
    init {
        val user = multiAccountSettingUseCase.currentAccount()
        setState(
            stateFlow,
            MultiAccountState.create(user = user, isLoading = false)
        )
    }

    // Replaces the current value, which must already be set, with the transformed one.
    private fun <T> LiveEvent<T>.updateValue(transform: (T) -> T) {
        setState(this, transform(value!!))
    }

    fun addAccount(authenticatedResult: AuthenticatedResult) {
        viewModelScope.launch {
            stateFlow.updateValue { it.copy(isLoading = true) }
            val user = try {
                // The switched-user manager is told only after the add succeeds, and a throw from
                // switchTo is caught by the same handler as one from the add.
                multiAccountAddUserUseCase.execute(authenticatedResult.credentials)
                    .also { multiAccountSwitchedUserManager.switchTo(it.info) }
            } catch (err: Throwable) {
                Logger.e(err)
                eventFlow.emitValue(MultiAccountEvent.ShowError(err.toError()))
                stateFlow.updateValue { it.copy(isLoading = false) }
                // Leaving here stops the state update below from running when no user was
                // obtained.
                return@launch
            }
            stateFlow.updateValue {
                it.copy(account = user.toItem(), isPremium = user.isPremium, isLoading = false)
            }
        }
    }

    /**
     * This reads the current account on every call and sends exactly one event, Proceed or a
     * NotPremium error.
     */
    fun checkSetting() {
        val user = multiAccountSettingUseCase.currentAccount()
        if (user.isPremium) {
            eventFlow.emitValue(MultiAccountEvent.Proceed)
        } else {
            eventFlow.emitValue(MultiAccountEvent.ShowError(AccountError.NotPremium))
        }
    }

    fun switchAccount(accountId: Long) {
        viewModelScope.launch {
            stateFlow.updateValue { it.copy(isLoading = true) }

            val result = try {
                multiAccountSwitchUserUseCase.execute(accountId)
            } catch (err: Throwable) {
                Logger.e(err)
                eventFlow.emitValue(MultiAccountEvent.ShowError(err.toError()))
                stateFlow.updateValue { it.copy(isLoading = false) }
                return@launch
            }
            // Both result kinds carry an account, so the state shows it and loading is cleared
            // even when the switch reports Failure.
            stateFlow.updateValue {
                it.copy(
                    account = result.account.toItem(),
                    isPremium = result.account.isPremium,
                    isLoading = false
                )
            }

            // Only Success tells the switched-user manager; Failure leaves it untouched and shows
            // a SwitchFailed error instead.
            when (result) {
                is SwitchUserResult.Success ->
                    multiAccountSwitchedUserManager.switchTo(result.account.info)

                is SwitchUserResult.Failure ->
                    eventFlow.emitValue(MultiAccountEvent.ShowError(AccountError.SwitchFailed))
            }
        }
    }
}
