/*
 * Sends the device's push token to the backend only when it is non-empty and differs from the
 * locally stored one, then stores it.
 */
package app.lorderio

import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.PushTokenFetcher
import app.account.api.getNotificationToken
import app.account.api.saveNotificationToken

class TokenSyncUseCase(
    private val firebaseRepository: PushTokenFetcher,
    private val sharedPreferences: AppPreferences,
    private val authRepository: AuthRepository,
) {
    suspend fun syncFirebaseToken() {
        val newToken = firebaseRepository.fetchPushToken()
        if (newToken.isEmpty()) return
        val current = sharedPreferences.getNotificationToken()
        // An unchanged token returns early, so repeated syncs make no network call.
        if (newToken == current) return

        authRepository.registerPushToken(newToken)
        // If registerPushToken throws, this save is skipped and the next sync tries again.
        sharedPreferences.saveNotificationToken(newToken)
    }

}
