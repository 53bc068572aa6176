/*
 * Runs login and provider sign-in calls against the auth repository and decides whether the
 * returned Auth is written to preferences. login and register save it only when the session params
 * report persistence. refreshSession saves without that check.
 */
package app.lorderio

import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.saveAuth
import app.auth.Auth
import app.auth.SessionParams

class SessionUseCase(
    private val authRepository: AuthRepository,
    private val prefs: AppPreferences,
) {

    /**
     * Persistence depends only on the params passed with each call, not on any stored setting.
     */
    private fun shouldSave(params: SessionParams) = params.isPersistent()

    suspend fun login(providerName: String, providerId: String, params: SessionParams): Auth {
        val data = authRepository.loginWithToken(providerName, providerId)
        if (shouldSave(params)) {
            prefs.saveAuth(data)
        }
        return data
    }

    suspend fun register(
        providerName: String,
        uid: String,
        userName: String,
        email: String,
        params: SessionParams
    ): Auth {
        val data = authRepository.signInWithProvider(providerName, uid, userName, email)
        if (shouldSave(params)) {
            prefs.saveAuth(data)
        }
        return data
    }

    suspend fun refreshSession(providerName: String, providerId: String, email: String, uid: String) {
        // Calls signUpWithProvider and saves its result with no persistence check and nothing
        // returned.
        prefs.saveAuth(authRepository.signUpWithProvider(providerName, providerId, email, uid))
    }
}
