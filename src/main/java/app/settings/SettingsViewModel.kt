/*
 * Loads the current user and submits email changes. Each request runs in a viewModelScope
 * coroutine bracketed by updateEmailState true, then false, so both operations share one loading
 * flag. A successful load stores the user's email and posts the user on userState. A successful
 * update posts Unit on emailUpdateState. Failures are logged and their message is posted on
 * errorState, with true for a load and false for an update.
 */
package app.settings

import a7.BaseViewModel
import a7.EventChannel
import androidx.lifecycle.viewModelScope
import app.common.view.errorMessage
import app.currency.EmailValidator
import app.lorderio.UserUseCase
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.launch
import uc.Logger

class SettingsViewModel(
    private val repository: EmailRepository,
    private val userUseCase: UserUseCase,
) : BaseViewModel() {
    val userState: EventChannel<User> = createLoadingEvent()
    val emailUpdateState: EventChannel<Unit> = createEvent()
    val errorState: EventChannel<Pair<String, Boolean>> = createEvent()
    val updateEmailState: EventChannel<Boolean> = createLoadingEvent()
    private var currentEmail = ""

    fun loadUser() {
        viewModelScope.launch {
            postLoading(updateEmailState, true)

            runCatching { userUseCase.fetchCurrentUser() }
                .onSuccess { user ->
                    currentEmail = user.email
                    postLoading(userState, user)
                }
                .onFailure {
                    Logger.logError(it)
                    postState(errorState, it.errorMessage() to true)
                }

            postLoading(updateEmailState, false)
        }
    }

    fun updateEmail(email: String) {
        viewModelScope.launch {
            postLoading(updateEmailState, true)

            runCatching { repository.updateEmail(email) }
                .onSuccess { postState(emailUpdateState, Unit) }
                .onFailure {
                    Logger.logError(it)
                    postState(errorState, it.errorMessage() to false)
                }

            postLoading(updateEmailState, false)
        }
    }

    /**
     * Rejects a well-formed address that equals the last loaded email, so re-entering the current
     * address returns false.
     */
    fun isValidEmail(email: String): Boolean {
        return EmailValidator.isValid(email) && email != currentEmail
    }
}
