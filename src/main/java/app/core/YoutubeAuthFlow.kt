/*
 * Runs an OAuth authorization-code sign-in with AppAuth. startAuthorization builds the request,
 * opens the provider's authorization page and suspends, and handleRedirect, given the redirect
 * intent, finishes the token exchange and resumes it. The two halves meet through the callback and
 * request fields, so handleRedirect only works after startAuthorization on the same instance. The
 * companion holds one pending AuthSession for the whole process, and takePendingSession hands it
 * out once.
 */
package app.core

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.ui.model.AuthSession
import app.common.log.AppLogger
import app.common.view.resumeSafely
import app.common.view.resumeSafelyWithException
import app.contract.AuthProvider
import com.dalvorix.skiyaki.bitfanUser.models.util.YoutubeAuthCancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

class YoutubeAuthFlow(
    private val activity: FragmentActivity,
    private val provider: AuthProvider,
) {
    companion object {
        /**
         * 認証フロー開始時に保持するセッション。takePendingSession で一度だけ取り出す。
         */
        private var pendingSession: AuthSession? = null

        /**
         * Returns the stored session and clears it, so a second call returns null until
         * startAuthorization stores another.
         */
        fun takePendingSession(): AuthSession? =
            pendingSession.also {
                pendingSession = null
            }
    }

    /**
     * Set once the coroutine suspends; while it is null, the safe calls in handleRedirect drop any
     * result.
     */
    private var callback: AuthCallback? = null

    private lateinit var request: AuthorizationRequest

    /**
     * 認証フロー開始
     */
    suspend fun startAuthorization(session: AuthSession): AuthState {
        pendingSession = session
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                callback =
                    object :
                        AuthCallback {
                        override fun onSuccess(authState: AuthState) {
                            continuation.resumeSafely(authState)
                        }

                        override fun onCancel() {
                            // Cancellation reaches the caller as YoutubeAuthCancel, apart from
                            // other errors, which are logged and rethrown unchanged.
                            continuation.resumeSafelyWithException(YoutubeAuthCancel())
                        }

                        override fun onError(throwable: Throwable) {
                            AppLogger.error(throwable)
                            continuation.resumeSafelyWithException(throwable)
                        }
                    }

                val authorizationServiceConfiguration =
                    AuthorizationServiceConfiguration(
                        Uri.parse(provider.authEndpoint),
                        Uri.parse(provider.tokenEndpoint),
                    )
                // Asks for an authorization code, with the redirect URI built as the scheme plus
                // ":/", so a scheme "myapp" gives "myapp:/".
                request =
                    AuthorizationRequest
                        .Builder(
                            authorizationServiceConfiguration,
                            provider.clientId,
                            ResponseTypeValues.CODE,
                            Uri.parse("${provider.redirectScheme}:/"),
                        ).setScope(provider.scope)
                        .build()
                // The coroutine stays suspended until handleRedirect runs one of the callback
                // methods, and nothing here times out.
                activity.startActivity(
                    AuthorizationService(activity).getAuthorizationRequestIntent(request),
                )
            }
        }
    }

    /**
     * 認証後のコールバック
     */
    fun handleRedirect(intent: Intent) {
        val uri = intent.data ?: return

        // Intents whose URI does not start with the redirect scheme are ignored, and the coroutine
        // keeps waiting.
        if (!isRedirectUri(uri)) {
            return
        }
        // Parsed against the stored request; if startAuthorization never set it, the lateinit
        // access throws.
        val updatedResp = AuthorizationResponse.Builder(request).fromUri(uri).build()
        var exception: AuthorizationException? = null
        if (uri.queryParameterNames.contains("error")) {
            exception = AuthorizationException.fromOAuthRedirect(uri)
        }
        if (exception != null) {
            // 認証キャンセル
            listOf("canceled", "access_denied").forEach {
                // An error whose text contains "canceled" or "access_denied" counts as the user
                // backing out, and any other error goes to onError.
                if (exception.toString().contains(it)) {
                    callback?.onCancel()
                    return
                }
            }
            callback?.onError(exception)
            return
        }
        // The state value echoed in the redirect must equal the one sent in the request.
        if (updatedResp.state != request.state) {
            callback?.onError(AuthorizationException.AuthorizationRequestErrors.STATE_MISMATCH)
            return
        }
        val updatedAuthState = AuthState(updatedResp, exception)
        val authService = AuthorizationService(activity)
        // Exchanges the code for tokens asynchronously and updates the AuthState with whatever
        // comes back before choosing an outcome.
        authService.performTokenRequest(updatedResp.createTokenExchangeRequest()) { tokenResponse, authException ->
            updatedAuthState.update(tokenResponse, authException)
            if (tokenResponse == null) {
                // With no token response, the library's exception is passed on, or an
                // IllegalStateException if that is also null.
                callback?.onError(
                    authException ?: IllegalStateException(""),
                )
                return@performTokenRequest
            }
            callback?.onSuccess(updatedAuthState)
        }
    }

    private fun isRedirectUri(uri: Uri): Boolean = uri.toString().startsWith(provider.redirectScheme)
}
