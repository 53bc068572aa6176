/*
 * Loads and updates the user's notification flag through UserUseCase. Each call runs in a
 * viewModelScope coroutine and brackets the request with loadingState true, then false. On success
 * the flag is copied into loaded and posted on savedState. On failure the error is logged and its
 * message is posted on profileState, paired with true for a load and false for an update.
 */
package app.settings

import a7.BaseViewModel
import a7.EventChannel
import androidx.lifecycle.viewModelScope
import app.common.view.errorMessage
import app.lorderio.UserUseCase
import kotlinx.coroutines.launch
import uc.Logger

class AccountViewModel(
    private val userUseCase: UserUseCase
) : BaseViewModel() {
    val profileState: EventChannel<Pair<String?, Boolean>> = createEvent()
    val loadingState: EventChannel<Boolean> = createLoadingEvent()
    var savedState: EventChannel<Boolean> = createEvent()
        private set
    /**
     * Holds the last notificationState received, and is true until a fetch succeeds.
     */
    var loaded: Boolean = true

    fun loadUser() {
        viewModelScope.launch {
            postLoading(loadingState, true)

            runCatching { userUseCase.fetchCurrentUser() }
                .onSuccess { user ->
                    loaded = user.notificationState
                    postState(savedState, loaded)
                }
                .onFailure {
                    Logger.logError(it)
                    postState(profileState, it.errorMessage() to true)
                }

            // This line is reached on both outcomes because runCatching catches the failure.
            postLoading(loadingState, false)
        }
    }

    fun updatePreference(value: Boolean) {
        viewModelScope.launch {
            postLoading(loadingState, true)

            runCatching { userUseCase.fetchUserWithFlag(value) }
                .onSuccess { user ->
                    loaded = user.notificationState
                    postState(savedState, loaded)
                }
                .onFailure {
                    Logger.logError(it)
                    postState(profileState, it.errorMessage() to false)
                }

            postLoading(loadingState, false)
        }
    }
}
