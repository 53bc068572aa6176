/*
 * Runs YouTube authorization and builds a YoutubeLinkInput from the token response plus Google and
 * YouTube user lookups. authorize drives the whole sequence in one coroutine and posts the result
 * to successState. Failures go to errorState, except YoutubeAuthCancel, which is dropped.
 * handleAuthResponse passes a redirect Intent to the same youtubeAuthManager in its own coroutine.
 */
package app.account2

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.account.api.SnsUserClient
import app.common.base.BaseViewModel
import app.common.view.describeError
import app.core.YoutubeAuthFlow
import app.logging.Logger
import app.youtube.AccessToken2
import app.ui.model.AuthSession
import app.sns.YoutubeLinkInput
import com.dalvorix.skiyaki.bitfanUser.models.util.YoutubeAuthCancel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Backing state and actions for youtube auth.
 */
class YoutubeAuthViewModel(
    private val youtubeAuthManager: YoutubeAuthFlow,
    private val youtubeRepository: SnsUserClient,
    private val youtubeAccessToken: AccessToken2
) : BaseViewModel() {

    val successState = createChannel<YoutubeLinkInput>()
    val errorState = createChannel<String>()

    fun authorize(authCaller: AuthSession) {
        viewModelScope.launch {
            runCatching {
                // coroutineScope ties the two async lookups together: if either fails, the other
                // is cancelled and the exception reaches runCatching.
                coroutineScope {
                    val response = youtubeAuthManager.startAuthorization(authCaller)
                    // A missing access token throws NullPointerException here, which is reported
                    // through errorState like any other failure.
                    val token = response.accessToken!!
                    youtubeAccessToken.setAccessToken(token)

                    // The Google and YouTube requests run concurrently, and both start only after
                    // the token has been stored.
                    val google = async { youtubeRepository.getGoogleUser() }
                    val youtube = async { youtubeRepository.getYoutubeUser() }
                    val googleUser = google.await()
                    // Only the first returned item is used; an empty list fails the whole
                    // authorization.
                    val item = youtube.await().items.firstOrNull()
                        ?: throw IllegalStateException("YouTube item is empty")
                    // The expiration time is divided by 1000 before it is passed on, so 3600000
                    // becomes 3600.
                    YoutubeLinkInput(
                        googleUser.sub,
                        token,
                        response.refreshToken!!,
                        response.accessTokenExpirationTime!! / 1000,
                        item.snippet.title,
                        item.id
                    )
                }
            }.onSuccess { value ->
                postValue(successState, value)
            }.onFailure { error ->
                when (error) {
                    is YoutubeAuthCancel -> Unit
                    else -> {
                        Logger.error(error)
                        postValue(errorState, error.describeError())
                    }
                }
            }
        }
    }

    fun handleAuthResponse(intent: Intent) {
        viewModelScope.launch {
            youtubeAuthManager.handleRedirect(intent)
        }
    }
}
