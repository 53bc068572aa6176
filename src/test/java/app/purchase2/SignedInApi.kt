/*
 * Signs tests in against the test backend as a seed user. startFirebase first installs a fallback
 * uncaught-exception handler and then sets Firebase up, each only once per process or application.
 * signedInClient logs in with the seed's password and saves the auth into AppPreferences. It then
 * builds an OkHttp client whose interceptor is given those same preferences. signedInApi wraps
 * that client in the app's API.
 */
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

/** Firebase as the screens' analytics and crash reports need it, set up once for the test application. */
internal fun startFirebase() {
    // Crashlytics, once set up, ends the JVM on an uncaught exception of any thread (Firebase's own
    // background work across test applications) unless a default handler was set before it.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
    }
    val app = RuntimeEnvironment.getApplication()
    // The getApps check makes repeated calls within one test application initialize Firebase only
    // once.
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
}

/** An HTTP client signed in as the seed's [email], as the app's auth interceptor signs its calls. */
internal fun signedInClient(email: String = "fan@example.com"): OkHttpClient = runBlocking {
    startFirebase()
    val prefs = AppPreferences(RuntimeEnvironment.getApplication())
    // The login goes through an unsigned API instance. Because it runs inside runBlocking, the
    // auth is saved before the signed client exists.
    prefs.saveAuth(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken(email, "password123"))
    OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build()
}

/** The app's API signed in as the seed's [email] (its fan unless named). */
internal fun signedInApi(email: String = "fan@example.com"): BitfanUserApi = bitfanUserApi(signedInClient(email))
