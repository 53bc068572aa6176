/*
 * Signs in with an email and password through the repository and reports the outcome as events. A
 * login sets loading to true and then posts Unit to successFlow or the error's message to
 * errorFlow. It then sets loading back to false. The user returned by loadUser is discarded, and
 * the observer only learns that the login succeeded.
 */
package app.auth

import app.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.account.api.AuthRepository
import app.common.view.errorMessage
import app.currency.EmailValidator
import app.currency.PasswordValidator
import kotlinx.coroutines.launch
import app.logging.Logger

class LoginViewModel(
    private val authRepository: AuthRepository,
) : BaseViewModel() {

    val successFlow = createEventChannel<Unit>()
    val loadingFlow = createLoadingChannel<Boolean>()
    val errorFlow = createEventChannel<String?>()

    fun login(email: String, password: String) {
        viewModelScope.launch {
            postLoadingValue(loadingFlow, true)
            val result = runCatching { authRepository.loadUser(email, password) }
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
     * Both checks must pass; an invalid email short-circuits, and the password is then not
     * checked.
     */
    fun validateCredentials(
        email: String,
        password: String,
    ): Boolean {
        return EmailValidator.isValid(email) && PasswordValidator.isValid(password)
    }
}
