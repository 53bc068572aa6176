/*
 * Backs a profile settings screen. refreshUser fetches the user and the profile at the same time
 * and stores them as a pair in currentUserState. updateProfile sends only a changed nickname and a
 * picked image, then passes the resulting user to the multi-account profile update. Both methods
 * hold loadingState true while they run and report failures through errorEvent, whose Boolean is
 * true only for load failures.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.mypage

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import ext.isNotNull
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import multiaccount.MultiAccountUpdateUserProfileUseCase
import repository.ProfileRepository
import usecase.UserUseCase
import util.ErrorMapper
import util.hasContent

class SettingProfileViewModel(
    private val userUseCase: UserUseCase,
    private val repository: ProfileRepository,
    private val multiAccountUpdateUserProfileUseCase: MultiAccountUpdateUserProfileUseCase,
) : BaseViewModel() {

    val currentUserState = createState<Pair<User?, Any?>>()
    val successEvent = createEvent<Unit>()
    val errorEvent = createEvent<Pair<String, Boolean>>()
    val loadingState = createState<Boolean>()

    /**
     * Falls back to an empty string before the first successful refresh, so any non-empty nickname
     * counts as changed then.
     */
    val currentNickname: String
        get() = currentUserState.value?.first?.nickname ?: ""

    /**
     * Stays Uri.EMPTY until the screen assigns a picked image, and this class never resets it.
     */
    var profileImageUri: Uri = Uri.EMPTY

    fun refreshUser() {
        viewModelScope.launch {
            setStateValue(loadingState, true)
            // If either fetch throws, coroutineScope cancels the other one and onFailure runs,
            // leaving currentUserState unchanged.
            runCatching {
                // ユーザーとプロフィールを並行して取得
                coroutineScope {
                    val user = async { userUseCase.fetchUser() }
                    val profile = async { repository.fetchProfile() }
                    user.await() to profile.await()
                }
            }.onSuccess {
                setStateValue(currentUserState, it)
            }.onFailure {
                Logger.e(it)
                sendEvent(errorEvent, ErrorMapper.toMessage(it) to true)
            }
            // Runs after both outcomes, because runCatching keeps the exception from skipping this
            // line.
            setStateValue(loadingState, false)
        }
    }

    fun updateProfile(context: Context, nickname: String) {
        viewModelScope.launch {
            setStateValue(loadingState, true)
            runCatching {
                var user: User? = null
                // If the stored nickname is "a" and the call passes "a", no request is sent, and
                // user stays null unless an image is set.
                if (nickname != currentNickname) {
                    user = userUseCase.updateNickname(nickname)
                }
                if (profileImageUri.hasContent()) {
                    // When both values change, this result replaces the one from the nickname
                    // call, so this user is the one passed on.
                    user = userUseCase.updateProfileImage(context, profileImageUri)
                }
                // マルチアカウント側のプロフィールも更新
                if (user.isNotNull()) {
                    multiAccountUpdateUserProfileUseCase.update(user)
                }
                // Makes the block's result Unit whichever branches ran.
                Unit
            }.onSuccess {
                sendEvent(successEvent, Unit)
            }.onFailure {
                Logger.e(it)
                sendEvent(errorEvent, ErrorMapper.toMessage(it) to false)
            }
            setStateValue(loadingState, false)
        }
    }
}
