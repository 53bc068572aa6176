/*
 * Backs the password change screen. fetchUser loads the current user into userState, and the
 * screen writes the three mutable password fields. isInputValid checks those fields, and
 * submitPasswordUpdate sends them through PasswordRepository. Both coroutine operations raise
 * loadingState while they run and report failures on errorState. isInputValid needs a successful
 * fetchUser first, because it reads userState with a non-null assertion.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.common.view.errorMessage
import app.common.viewmodel.BaseViewModel
import app.lorderio.UserUseCase
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.launch
import logging.AppLogger

class SettingPasswordViewModel(
    private val passwordRepository: PasswordRepository,
    private val userUseCase: UserUseCase
) : BaseViewModel() {

    val userState = createState<User>()
    val completionState = createEvent<Unit>()
    /**
     * The Boolean is true only when fetchUser fails; a failed password update reports false.
     */
    val errorState = createEvent<Pair<String?, Boolean>>()
    val loadingState = createState<Boolean>()

    fun submitPasswordUpdate() {
        viewModelScope.launch {
            setItemsValue(loadingState, true)
            kotlin.runCatching {
                passwordRepository.updatePassword(
                    currentPassword = currentPassword,
                    newPassword = newPassword,
                    confirmPassword = confirmPassword
                )
            }.onSuccess {
                setStateValue(completionState, Unit)
            }.onFailure {
                AppLogger.e(it)
                setStateValue(errorState, it.errorMessage() to false)
            }
            setItemsValue(loadingState, false)
        }
    }

    fun isInputValid(): Boolean {
        val user = userState.value!!
        // The current password is only required when the user already has one
        return ((user.hasNotPassword || currentPassword.isPasswordLongEnough()) &&
                newPassword.isPasswordLongEnough() &&
                confirmPassword.isPasswordLongEnough())
    }

    fun fetchUser() {
        viewModelScope.launch {
            setItemsValue(loadingState, true)
            kotlin.runCatching {
                userUseCase.fetchCurrentUser()
            }.onSuccess {
                setItemsValue(userState, it)
            }.onFailure {
                AppLogger.e(it)
                setStateValue(errorState, it.errorMessage() to true)
            }
            setItemsValue(loadingState, false)
        }
    }

    /**
     * submitPasswordUpdate reads these fields when it runs, so it sends whatever values they hold
     * at that moment.
     */
    var currentPassword = ""
    var newPassword = ""
    var confirmPassword = ""

    /**
     * Only length is checked: a 7-character password fails and an 8-character one passes.
     */
    private fun String.isPasswordLongEnough() = length >= 8
}
