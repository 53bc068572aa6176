/*
 * Keeps the password the user typed and sends it with a confirmation token through the repository,
 * reporting loading, success or an error message over event channels.
 */
package app.auth

import app.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.account.api.AuthRepository
import app.common.view.errorMessage
import kotlinx.coroutines.launch
import app.logging.Logger

class ResetPasswordViewModel2(
    private val authRepository: AuthRepository
) : BaseViewModel() {

    val successEvent = newEventChannel<Unit>()
    val errorEvent = newEventChannel<String?>()
    val loadingState = newLoadingState<Boolean>()

    private var password = ""

    /** パスワードバリデーション */
    fun isPasswordValid(): Boolean {
        // Only the length is checked, so the initial empty password fails.
        return password.length >= 8
    }

    fun submitConfirmationToken(confirmationToken: String) {
        viewModelScope.launch {
            postLoading(loadingState, true)
            runCatching {
                // Sends whatever password was last passed to setPassword.
                authRepository.reactivateEmail(confirmationToken, password)
            }.onSuccess {
                postValue(successEvent, Unit)
            }.onFailure {
                Logger.e(it)
                postValue(errorEvent, it.errorMessage())
            }
            // Runs after either branch because runCatching catches the failure, so loading is
            // cleared in both cases.
            postLoading(loadingState, false)
        }
    }

    fun setPassword(password: String) {
        this.password = password
    }
}
