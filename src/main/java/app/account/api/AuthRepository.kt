/*
 * Calls BitfanUserApi for provider sign-in and sign-up, email verification, token refresh,
 * password reset, user creation and push-token registration. Requests that need them take baseUrl
 * and apiUrl from UrlConfig, and responses that carry tokens are turned into Auth by AuthMapper.
 * activateEmail, reactivateEmail and refreshToken save that Auth in AppPreferences. Provider login
 * and loginWithToken only return it, leaving storage to the caller.
 */
package app.account.api

import app.auth.result.Auth
import app.api.BitfanUserApi
import app.contract.UrlConfig
import app.mapper.AuthMapper
import com.dalvorix.skiyaki.bitfanUser.network.auth.ActivateEmailRequest
import com.dalvorix.skiyaki.bitfanUser.network.auth.ExternalProvidersRequest
import com.dalvorix.skiyaki.bitfanUser.network.auth.LoginTokenRequest
import com.dalvorix.skiyaki.bitfanUser.network.auth.ReactivateEmailRequest
import com.dalvorix.skiyaki.bitfanUser.network.auth.RefreshTokenRequest
import com.dalvorix.skiyaki.bitfanUser.network.auth.UserRequest
import com.dalvorix.skiyaki.bitfanUser.network.notification.PushTokenRequest
import com.dalvorix.skiyaki.bitfanUser.network.user.password.EmailRequest
import com.dalvorix.skiyaki.bitfanUser.network.user.password.ResetPasswordRequest

class AuthRepository(
    private val api: BitfanUserApi,
    private val authSettingProvider: UrlConfig,
    private val prefs: AppPreferences,
) {
    /**
     * Sign-in and sign-up share one request path and differ only in the isSignIn flag sent to
     * linkExternalProviders.
     */
    suspend fun signInWithProvider(provider: String, providerId: String, accessToken: String, idToken: String): Auth =
        externalLogin(provider, providerId, accessToken, idToken, isSignIn = true)

    suspend fun signUpWithProvider(provider: String, providerId: String, accessToken: String, idToken: String): Auth =
        externalLogin(provider, providerId, accessToken, idToken, isSignIn = false)

    private suspend fun externalLogin(
        provider: String,
        providerId: String,
        accessToken: String,
        idToken: String,
        isSignIn: Boolean,
    ): Auth = AuthMapper.toAuth(
        api.linkExternalProviders(
            ExternalProvidersRequest.create(
                provider,
                providerId,
                accessToken,
                idToken,
                isSignIn,
                authSettingProvider.baseUrl(),
                authSettingProvider.apiUrl(),
            )
        )
    )

    suspend fun requestEmailVerification(email: String) {
        api.requestEmailConfirmation(EmailRequest(email))
    }

    /**
     * The code is sent together with both URLs, and on success the returned tokens replace all
     * three stored ones.
     */
    suspend fun activateEmail(code: String) {
        val request = ActivateEmailRequest.create(authSettingProvider.baseUrl(), authSettingProvider.apiUrl(), code)
        val auth = AuthMapper.toAuth(api.activateEmail(request))
        prefs.saveAuth(auth)
    }

    suspend fun reactivateEmail(email: String, code: String) {
        val request = ReactivateEmailRequest.create(
            authSettingProvider.baseUrl(),
            authSettingProvider.apiUrl(),
            email,
            code,
        )
        val auth = AuthMapper.toAuth(api.reactivateEmail(request))
        prefs.saveAuth(auth)
    }

    /**
     * Sends the refresh token from the last saveAuth and then overwrites all three tokens with the
     * response. An API exception propagates before saveAuth runs, so the stored tokens stay as
     * they were.
     */
    suspend fun refreshToken(): Auth {
        val request = RefreshTokenRequest.create(prefs.getRefreshToken(), authSettingProvider.baseUrl(), authSettingProvider.apiUrl())
        val auth = AuthMapper.toAuth(api.refreshToken(request))
        prefs.saveAuth(auth)
        return auth
    }

    suspend fun requestPasswordReset(email: String) {
        api.requestPasswordReset(EmailRequest(email = email))
    }

    suspend fun resetPassword(token: String, password: String, passwordConfirmation: String) {
        api.resetPassword(ResetPasswordRequest(token, password, passwordConfirmation))
    }

    suspend fun unregisterPushToken(token: String) {
        api.deletePushToken(PushTokenRequest.create(token))
    }

    /**
     * Unlike refreshToken, the result is not saved, so isLoggedIn stays false until the caller
     * stores it with saveAuth.
     */
    suspend fun loginWithToken(token: String, subject: String): Auth {
        val request = LoginTokenRequest.create(token, subject, authSettingProvider.baseUrl(), authSettingProvider.apiUrl())
        return AuthMapper.toAuth(api.loginWithToken(request))
    }

    suspend fun registerPushToken(token: String) {
        api.registerPushToken(PushTokenRequest.create(token))
    }

    /**
     * Sends a createUser request with the credentials and both URLs. No Auth is returned or
     * stored, so this call does not log the user in.
     */
    suspend fun loadUser(email: String, password: String) {
        val request = UserRequest.create(
            email,
            password,
            authSettingProvider.baseUrl(),
            authSettingProvider.apiUrl(),
        )
        api.createUser(request)
    }
}
