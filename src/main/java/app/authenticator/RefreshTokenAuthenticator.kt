/*
 * OkHttp calls authenticate when a response is 401 Unauthorized. It returns the request to try
 * again, or null to let the 401 through to the caller.
 */
package app.authenticator

import app.account.api.AuthRepository
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 of the signed-in user's clients: refreshes the tokens through AuthRepository (which
 * stores them) and repeats the request once with the new id token in the cookie the user
 * interceptor sends. The repository comes lazily because its API is built on the
 * client this authenticator belongs to.
 */
class RefreshTokenAuthenticator(
    private val authRepository: Lazy<AuthRepository>,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A repeated request that is refused again is not retried.
        if (response.priorResponse != null) return null
        // runBlocking holds OkHttp's thread until the refresh ends. A thrown failure or a null
        // result gives null, so the caller sees the original 401.
        val auth = runCatching { runBlocking { authRepository.get().refreshToken() } }.getOrNull()
            ?: return null
        // header replaces any Cookie the request already carried, so the retry sends only the jwt
        // cookie.
        return response.request.newBuilder()
            .header("Cookie", "jwt=${auth.idToken}")
            .build()
    }
}
