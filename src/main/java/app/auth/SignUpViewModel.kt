/*
 * Registers a user session and then loads the user and shared information, sending the loaded user
 * to observers. refreshSession and loadUserAndSharedInfo run in sequence inside one runCatching,
 * so a failure in the first skips the second. Loading is set on and off around the whole block.
 */
package app.auth

import app.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.common.view.errorMessage
import app.lorderio.SessionUseCase
import app.lorderio.SharedInfoLoader
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.launch
import app.logging.Logger

class SignUpViewModel(
    private val launchUseCase: SharedInfoLoader,
    private val authUseCase: SessionUseCase,
) : BaseViewModel() {

    val userFlow = createEventChannel<User?>()
    val loadingFlow = createLoadingChannel<Boolean>()
    val errorFlow = createEventChannel<String?>()
    var facebookHandler: FacebookLoginHandler? = null

    fun register(uid: String, email: String, screenName: String, provider: String) {
        viewModelScope.launch {
            postLoadingValue(loadingFlow, true)
            // The block's value is whatever loadUserAndSharedInfo returns, and that value is what
            // reaches userFlow.
            val result = runCatching {
                authUseCase.refreshSession(uid, email, screenName, provider)
                launchUseCase.loadUserAndSharedInfo()
            }
            if (result.isSuccess) {
                // getOrNull cannot fail here because the result is known to be a success; it may
                // still post a null user.
                postValue(userFlow, result.getOrNull())
            }
            result.exceptionOrNull()?.let {
                Logger.logError(it)
                postValue(errorFlow, it.errorMessage())
            }
            postLoadingValue(loadingFlow, false)
        }
    }
}
