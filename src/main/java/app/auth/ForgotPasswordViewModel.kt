/*
 * Sends either a verification email or a password-reset request for an address and reports the
 * outcome through one-shot channels. Each call sets loading to true, runs the repository call
 * inside runCatching, and posts Unit on success or the error's message on failure. It then sets
 * loading back to false whatever the outcome. Both actions post to the same successFlow, so an
 * observer cannot tell which request succeeded.
 */
package app.auth

import app.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.account.api.AuthRepository
import app.common.view.errorMessage
import app.currency.EmailValidator
import kotlinx.coroutines.launch
import app.logging.Logger

class ForgotPasswordViewModel(
    private val authRepository: AuthRepository,
) : BaseViewModel() {

    val successFlow = createEventChannel<Unit>()
    val loadingFlow = createLoadingChannel<Boolean>()
    val errorFlow = createEventChannel<String?>()

    fun sendResetEmail(email: String) {
        viewModelScope.launch {
            postLoadingValue(loadingFlow, true)
            // Any exception is captured here rather than thrown, so the loading flag is always
            // reset afterwards.
            val result = runCatching { authRepository.requestEmailVerification(email) }
            if (result.isSuccess) {
                postValue(successFlow, Unit)
            }
            result.exceptionOrNull()?.let {
                Logger.logError(it)
                postValue(errorFlow, it.errorMessage())
            }
            postLoadingValue(loadingFlow, false)
        }
    }

    /**
     * Follows the same loading, success and error sequence as sendResetEmail, but calls
     * requestPasswordReset.
     */
    fun sendResetCode(email: String) {
        viewModelScope.launch {
            postLoadingValue(loadingFlow, true)
            val result = runCatching { authRepository.requestPasswordReset(email) }
            if (result.isSuccess) {
                postValue(successFlow, Unit)
            }
            result.exceptionOrNull()?.let {
                Logger.logError(it)
                postValue(errorFlow, it.errorMessage())
            }
            postLoadingValue(loadingFlow, false)
        }
    }

    /**
     * Checks the address locally and does no network work.
     */
    fun isValidEmail(email: String): Boolean {
        return EmailValidator.isValid(email)
    }
}
