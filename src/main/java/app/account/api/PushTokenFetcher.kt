/*
 * Suspends until Firebase Messaging returns this device's registration token, then returns it.
 */
package app.account.api

import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.tasks.await

class PushTokenFetcher {
    suspend fun fetchPushToken(): String = Firebase.messaging.token.await()
}
