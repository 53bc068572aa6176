/*
 * Runs the three-step OAuth 1.0a sign-in through twitter4j, with calls needed in this order.
 * fetchRequestToken creates the authorization and the request token for the callback prefix.
 * getAuthorizationUrl then gives the page to open, and isCallbackUrl recognizes the redirect.
 * fetchAccessToken exchanges the verifier for a session, and may read the user's name and email.
 * requestUser can fill those in later from the stored session. Calling any step before
 * fetchRequestToken fails, because request and authorization are not yet set.
 */
package app.core

import app.contract.EndpointConfig
import app.twitter.TwitterSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import twitter4j.OAuthAuthorization
import twitter4j.RequestToken
import twitter4j.Twitter

class TwitterAuthManager(private val provider: EndpointConfig) {
    /**
     * Set by fetchRequestToken. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var request: RequestToken

    private fun getConsumerKey(): String =
        provider.fallbackEndpoint()

    private fun getCallbackPrefix(): String =
        "${provider.primaryEndpoint()}://"

    private fun getConsumerSecret(): String =
        provider.secondaryEndpoint()

    fun getAuthorizationUrl(): String =
        request.authenticationURL

    /**
     * Created by fetchRequestToken and cleared after one successful access token exchange.
     */
    private var authorization: OAuthAuthorization? = null

    /** The session of the last access token exchange, with the name and email once [requestUser] ran. */
    private var session: TwitterSession? = null

    fun currentUser(): TwitterSession? = session

    /** Reads the signed-in user's name and email for the last session (verify credentials). */
    suspend fun requestUser() =
        withContext(Dispatchers.IO) {
            // Throws NullPointerException if no access token exchange has succeeded.
            val current = session!!
            val user = Twitter.newBuilder()
                .oAuthConsumer(getConsumerKey(), getConsumerSecret())
                .oAuthAccessToken(current.token, current.tokenSecret)
                .build()
                .v1().users().verifyCredentials()
            // email falls back to an empty string when verifyCredentials returns none.
            session = current.copy(email = user.email.orEmpty(), name = user.name)
        }

    suspend fun fetchAccessToken(
        oauthVerifier: String,
        shouldVerifyCredentials: Boolean,
    ): TwitterSession =
        withContext(Dispatchers.IO) {
            runCatching {
                // Inside runCatching, a missing authorization surfaces as the generic auth failure
                // below.
                val authorization = authorization!!
                val accessToken = authorization.getOAuthAccessToken(request, oauthVerifier)
                // Cleared so that each request token serves one exchange. A second call needs a
                // new fetchRequestToken.
                this@TwitterAuthManager.authorization = null

                val twitter = Twitter.newBuilder()
                    .oAuthConsumer(getConsumerKey(), getConsumerSecret())
                    .oAuthAccessToken(accessToken.token, accessToken.tokenSecret)
                    .build()

                // When verification is skipped, name and email are empty strings until requestUser
                // runs.
                val (email, name) =
                    if (shouldVerifyCredentials) {
                        with(twitter.v1().users().verifyCredentials()) {
                            email to name
                        }
                    } else {
                        "" to ""
                    }

                with(accessToken) {
                    TwitterSession(
                        userId = userId.toString(),
                        screenName = screenName,
                        email = email,
                        token = token,
                        tokenSecret = tokenSecret,
                        name = name,
                    )
                }.also { session = it }
            }.getOrElse { err ->
                AppLogger.e(err)
                // Logs the cause and then throws IllegalStateException.
                error("Twitter auth failed")
            }
        }

    suspend fun fetchRequestToken() =
        withContext(Dispatchers.IO) {
            val auth =
                OAuthAuthorization.newBuilder()
                    .oAuthConsumer(getConsumerKey(), getConsumerSecret())
                    .prettyDebugEnabled(true)
                    .includeEntitiesEnabled(true)
                    .includeExtAltTextEnabled(true)
                    .build()

            // Stored before the token request, so it is set even if that request then fails.
            authorization = auth

            runCatching {
                request = auth.getOAuthRequestToken(getCallbackPrefix())
            }.getOrElse { err ->
                AppLogger.e(err)
                error("Twitter auth failed")
            }
        }

    /**
     * Matches the redirect URL by the scheme-style prefix passed as the callback in
     * fetchRequestToken.
     */
    fun isCallbackUrl(url: String): Boolean =
        url.startsWith(getCallbackPrefix())
}
