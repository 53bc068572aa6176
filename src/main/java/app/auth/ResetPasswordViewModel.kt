/*
 * Collects a new password and its confirmation through setters, then submits both with a reset
 * token. Callers must set both values before calling isPasswordLongEnough or resetPassword,
 * because both read the stored fields, which start empty. The reset posts loading on and off
 * around the repository call and emits success or an error message.
 */
package app.auth

import app.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.account.api.AuthRepository
import app.common.view.errorMessage
import kotlinx.coroutines.launch
import app.logging.Logger

class ResetPasswordViewModel(private val authRepository: AuthRepository) : BaseViewModel() {

    private var newPassword: String = ""
    private var confirmPassword: String = ""
    val passwordResetSuccessFlow = createEventChannel<Unit>()
    val errorFlow = createEventChannel<String?>()
    val loadingFlow = createLoadingChannel<Boolean>()

    /**
     * Requires both entries to reach the minimum length but does not compare them; "abcdefg" (7
     * characters) with "abcdefgh" returns false.
     */
    fun isPasswordLongEnough(): Boolean {
        return listOf(newPassword, confirmPassword).all {
            it.length >= MINIMUM_PASSWORD_LENGTH
        }
    }

    fun resetPassword(resetPasswordToken: String) {
        viewModelScope.launch {
            postLoadingValue(loadingFlow, true)
            val result = runCatching {
                authRepository.resetPassword(
                    resetPasswordToken,
                    newPassword,
                    confirmPassword
                )
            }
            if (result.isSuccess) {
                postValue(passwordResetSuccessFlow, Unit)
            }
            result.exceptionOrNull()?.let {
                Logger.logError(it)
                postValue(errorFlow, it.errorMessage())
            }
            postLoadingValue(loadingFlow, false)
        }
    }

    fun setNewPassword(passwordNew: String) {
        newPassword = passwordNew
    }

    fun setConfirmPassword(passwordConfirm: String) {
        confirmPassword = passwordConfirm
    }
}

/**
 * The minimum applies to each entry separately and is private to this file.
 */
private const val MINIMUM_PASSWORD_LENGTH = 8
