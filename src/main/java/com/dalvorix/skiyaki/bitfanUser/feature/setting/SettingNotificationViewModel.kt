/*
 * Reads and writes the user's mobile notification flag for the notification settings screen, using
 * UserUseCase. Both calls run in viewModelScope and bracket themselves with loadingEvent. On
 * success they copy notifyMobile from the returned user into notificationsEnabled and publish it
 * on settingEvent. Failures go to errorEvent, with true for a load and false for an update.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.launch
import nb.BaseViewModel
import nb.LiveEvent
import pf.ErrorMapper
import sf.UserUseCase

class SettingNotificationViewModel(
    private val userUseCase: UserUseCase
) : BaseViewModel() {

    val errorEvent: LiveEvent<Pair<Int, Boolean>> = singleEvent()
    val loadingEvent: LiveEvent<Boolean> = mutableEvent()
    val settingEvent: LiveEvent<Boolean> = singleEvent()

    /**
     * Stays true until a load or an update succeeds.
     */
    var notificationsEnabled: Boolean = true

    fun loadSettings() {
        viewModelScope.launch {
            updateValue(loadingEvent, true)
            runCatching {
                userUseCase.getMyself()
            }.onSuccess { user ->
                notificationsEnabled = user.notifyMobile
                sendEvent(settingEvent, notificationsEnabled)
            }.onFailure { e ->
                Logger.e(e)
                sendEvent(errorEvent, Pair(ErrorMapper.map(e), true))
            }
            updateValue(loadingEvent, false)
        }
    }

    fun updateNotifications(enabled: Boolean) {
        viewModelScope.launch {
            updateValue(loadingEvent, true)
            runCatching {
                userUseCase.updateNotifications(enabled)
            }.onSuccess { updatedUser ->
                // プロパティを更新
                notificationsEnabled = updatedUser.notifyMobile
                // Publishes the server's value rather than the requested one, so the UI shows what
                // was actually saved.
                sendEvent(settingEvent, notificationsEnabled)
            }.onFailure { e ->
                Logger.e(e)
                sendEvent(errorEvent, Pair(ErrorMapper.map(e), false))
            }
            updateValue(loadingEvent, false)
        }
    }
}
