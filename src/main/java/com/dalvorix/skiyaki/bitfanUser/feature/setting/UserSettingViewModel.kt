/*
 * Loads the current user for the settings screen and decides how logout should proceed. Every
 * emission of the switched-user flow reruns refreshUser. That method wraps one fetch in loading
 * events, then posts either the user paired with its multi-account permission or an error message.
 * logoutTargetFor and isAccountAllowed query the same accessor synchronously.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import androidx.lifecycle.viewModelScope
import app.common.log.Logger
import app.common.view.errorMessage
import app.common.viewmodel.BaseViewModel
import app.lorderio.UserUseCase
import app.multiaccount.ui.MultiAccountSwitchedUserManager
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.launch
import multiaccount.MultiAccountSettingAccessor

/**
 * 設定画面 ViewModel
 */
class UserSettingViewModel(
    private val userUseCase: UserUseCase,
    private val multiAccountSettingUseCase: MultiAccountSettingAccessor,
    private val switchedUserManager: MultiAccountSwitchedUserManager
) : BaseViewModel() {

    /**
     * Pairs the user with its allowed flag, so observers receive both in a single event.
     */
    val userEvent = createLoadingEvent<Pair<User, Boolean>>()

    val errorEvent = createEvent<Any>()

    val loadingEvent = createLoadingEvent<Boolean>()

    init {
        // Collection stops when viewModelScope is cleared; each switched user triggers a fresh
        // fetch.
        viewModelScope.launch {
            switchedUserManager.userFlow.collect {
                refreshUser()
            }
        }
    }

    /**
     * 現在のユーザー情報を取得
     */
    fun refreshUser() {
        viewModelScope.launch {
            // The true post comes before the fetch and the false post after runCatching, so
            // loading ends on both success and failure.
            postEvent(loadingEvent, true)

            // If either the fetch or the permission check throws, onFailure runs and userEvent
            // gets nothing.
            runCatching {
                val fetchedUser = userUseCase.fetchCurrentUser()
                fetchedUser to multiAccountSettingUseCase.isAccountAllowed(fetchedUser)
            }.onSuccess { userWithAllowed ->
                postEvent(userEvent, userWithAllowed)
            }.onFailure { e ->
                Logger.error(e)
                postErrorMessage(errorEvent, e.errorMessage())
            }

            postEvent(loadingEvent, false)
        }
    }

    /**
     * ログアウト対象が単一ユーザーなのか、複数ユーザーなのかを判定
     */
    fun logoutTargetFor(user: User): LogoutTarget {
        // A user not allowed multi-account always gets a single-user logout.
        return if (!multiAccountSettingUseCase.isAccountAllowed(user)) {
            LogoutTarget.SingleUserLogout
        } else {
            val logoutUser = RelatedUser(user.id, user.nickname, user.profileImage)
            val tokenSetting = multiAccountSettingUseCase.getSetting()
            // True only for the main user when the setting holds several users: the main user with
            // two accounts gives true, and any other user gives false.
            val shouldNoticeToGenshi = tokenSetting.isMain(user.id) && tokenSetting.hasMultipleUsers()
            LogoutTarget.MultipleUserLogout(logoutUser, shouldNoticeToGenshi)
        }
    }

    /**
     * アカウントが許可されているかどうか
     */
    fun isAccountAllowed(user: User): Boolean {
        // The same check used in refreshUser and logoutTargetFor.
        return multiAccountSettingUseCase.isAccountAllowed(user)
    }
}
