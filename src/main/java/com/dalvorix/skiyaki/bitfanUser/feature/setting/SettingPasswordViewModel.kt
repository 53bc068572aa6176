/*
 * Backs a password-change form: three text fields feed canSubmit, fetchUser loads the user whose
 * premium flag relaxes validation, and changePassword sends the fields to the repository. Both
 * actions post loadingEvent true, then false after success or failure. Failures are logged and
 * sent on errorEvent, whose Boolean is true from fetchUser and false from changePassword.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bl.Logger
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pb.BooleanHelper
import pf.ErrorMapper
import sf.UserUseCase
import zd.SettingPasswordRepository

class SettingPasswordViewModel(
    private val settingPasswordRepository: SettingPasswordRepository,
    private val userUseCase: UserUseCase,
) : BaseViewModel() {

    /**
     * Each field starts as an empty string, not null, which the non-null assertions in isFormValid
     * and changePassword rely on; setting one to null would throw there.
     */
    val password = MutableLiveData("")
    val newPassword = MutableLiveData("")
    val confirmPassword = MutableLiveData("")
    val userEvent = createEvent<User?>()
    val successEvent = createLiveEvent<Unit>()
    val errorEvent = createLiveEvent<Pair<ErrorData, Boolean?>>()

    val loadingEvent = createEvent<Boolean>()

    /**
     * Re-evaluated only when one of the three fields changes, so a user arriving later on
     * userEvent affects the result only from the next edit.
     */
    val canSubmit = MediatorLiveData<Boolean>().apply {
        listOf(password, newPassword, confirmPassword).forEach {
            addSource(it) {
                value = isFormValid()
            }
        }
    }

    /**
     * Premium users skip the current-password check: with password empty and both new fields 8
     * characters long, the result is true for a premium user and false otherwise. Exactly 8
     * characters passes, 7 fails.
     */
    private fun isFormValid(): Boolean {
        return when {
            BooleanHelper.isTrue(userEvent.value?.isPremium) -> {
                (newPassword.value!!.length >= 8) &&
                    (confirmPassword.value!!.length >= 8)
            }
            password.value!!.length < 8 -> false
            newPassword.value!!.length < 8 -> false
            confirmPassword.value!!.length < 8 -> false
            else -> true
        }
    }

    fun fetchUser() {
        viewModelScope.launch {
            postEvent(loadingEvent, true)
            runCatching {
                userUseCase.getCurrentUser()
            }.onSuccess {
                postEvent(userEvent, it)
            }.onFailure {
                Logger.logError(it)
                setEvent(
                    errorEvent,
                    ErrorMapper.map(it) to true
                )
            }
            postEvent(loadingEvent, false)
        }
    }

    fun changePassword() {
        viewModelScope.launch {
            postEvent(loadingEvent, true)
            runCatching {
                settingPasswordRepository.changePassword(
                    password.value!!,
                    newPassword.value!!,
                    confirmPassword.value!!
                )
            }.onSuccess {
                setEvent(successEvent, Unit)
            }.onFailure {
                Logger.logError(it)
                setEvent(
                    errorEvent,
                    ErrorMapper.map(it) to false
                )
            }
            postEvent(loadingEvent, false)
        }
    }
}
