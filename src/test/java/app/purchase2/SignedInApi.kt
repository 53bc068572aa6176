package app.purchase2

import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.saveAuth
import app.account.api.bitfanUserApi
import app.api.BitfanUserApi
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment

/** The app's API signed in as the seed's fan, as the app's auth interceptor signs its calls. */
internal fun signedInApi(): BitfanUserApi = runBlocking {
    // Crashlytics, once set up, ends the JVM on an uncaught exception of any thread (Firebase's own
    // background work across test applications) unless a default handler was set before it.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
    }
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    val prefs = AppPreferences(app)
    prefs.saveAuth(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("fan@example.com", "password123"))
    bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
}
