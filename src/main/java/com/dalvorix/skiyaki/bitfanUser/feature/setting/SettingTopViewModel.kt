/*
 * Reports the current user together with whether account switching is possible, and reloads that
 * pair each time the switched-user flow emits. loadSwitchState runs asynchronously and publishes
 * through switchEvent, errorEvent and loadingEvent, while canSwitch and switchStateOf answer
 * synchronously from the same isSwitchable check.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import androidx.lifecycle.viewModelScope
import bl.Logger
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import fg.MultiAccountSwitchedUserManager
import ig.MultiAccountSettingUseCase
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import sf.UserUseCase

class SettingTopViewModel(
    private val userUseCase: UserUseCase,
    private val multiAccountSettingUseCase: MultiAccountSettingUseCase,
    private val switchedUserManager: MultiAccountSwitchedUserManager
) : BaseViewModel() {

    val switchEvent = createEvent<Pair<User, Boolean>>()
    val errorEvent = createLiveEvent<ErrorData>()
    val loadingEvent = createEvent<Boolean>()

    init {
        viewModelScope.launch {
            // Collection lasts as long as the view model, and each emission starts a separate load
            // coroutine.
            switchedUserManager.switchedUserFlow().collect {
                loadSwitchState()
            }
        }
    }

    fun loadSwitchState() {
        viewModelScope.launch {
            postEvent(loadingEvent, true)
            runCatching {
                val user = userUseCase.getCurrentUser()
                // isSwitchable runs inside runCatching, so its failure also reaches errorEvent.
                user to multiAccountSettingUseCase.isSwitchable(user)
            }.onSuccess {
                postEvent(switchEvent, it)
            }.onFailure {
                Logger.logError(it)
                setEvent(errorEvent, ErrorMapper.map(it))
            }
            postEvent(loadingEvent, false)
        }
    }

    fun canSwitch(user: User): Boolean {
        return multiAccountSettingUseCase.isSwitchable(user)
    }

    /**
     * Not wrapped in runCatching, so exceptions from the use case reach the caller.
     */
    fun switchStateOf(user: User): SwitchState {
        if (!multiAccountSettingUseCase.isSwitchable(user)) return SwitchState.Unavailable

        val relatedUser = RelatedUser(
            id = user.id,
            name = user.name,
            imageUrl = user.imageUrl
        )

        val setting = multiAccountSettingUseCase.accountSettings()

        // Both checks must pass: a user allowed by id while the setting is disabled gets Available
        // with isEnabled false, whereas Unavailable means switching is not possible at all.
        val enabled = setting.isAllowed(user.id) && setting.isEnabled()
        return SwitchState.Available(
            user = relatedUser,
            isEnabled = enabled
        )
    }
}
