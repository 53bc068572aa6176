/*
 * Exchanges an Instagram authorization code for an InstagramAuthResult and reports the outcome
 * through channels. exchangeCode first gets a short-lived token, then uses it to fetch a
 * long-lived token and the user profile at the same time, and merges both into one result for
 * successState. Any failure in these steps sends a described message to errorState and logs the
 * error.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.account.api.InstagramRepository
import app.sns.InstagramAuthResult
import app.common.logging.Logger
import app.common.view.describeError
import app.common.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class InstagramAuthViewModel(
    private val instagramRepository: InstagramRepository,
) : BaseViewModel() {

    val successState = createChannel<InstagramAuthResult>()
    val errorState = createChannel<String>()
    private val loadState = createChannel<Boolean?>()

    private val tokenState = createStateChannel<Pair<String, String>?>()

    fun exchangeCode(code: String) {
        viewModelScope.launch {
            runCatching {
                // coroutineScope makes a failure in either async child cancel the other and
                // rethrow here, so runCatching catches it instead of it escaping to
                // viewModelScope.
                coroutineScope {
                    // 2단계 분리 호출
                    val shortToken = instagramRepository.getAccessToken(code)
                    // Both calls need only shortToken, so they run in parallel once it arrives.
                    val longTokenDeferred = async { instagramRepository.refreshAccessToken(shortToken) }
                    val userDeferred = async { instagramRepository.getInstagramUser(shortToken) }

                    val user = userDeferred.await()
                    val longToken = longTokenDeferred.await()
                    InstagramAuthResult(
                        igUserId = user.id,
                        longLivedToken = longToken.accessToken,
                        username = user.username,
                        expiresIn = longToken.expiresIn,
                    )
                }
            }.onSuccess { result ->
                successState.emit(result)
            }.onFailure { error ->
                errorState.emit(error.describeError())
                Logger.error(error)
            }
        }
    }
}
