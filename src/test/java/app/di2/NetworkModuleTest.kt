/*
 * Builds the signed-in API the way NetworkModule.Providers wires it: an authenticated OkHttp
 * builder with UserAuthInterceptor and RefreshTokenAuthenticator, a Retrofit on that client, and
 * an AuthRepository using the resulting API. The tests replace the saved tokens to force a
 * refusal, then check the refresh and retry, the failure path, and that the session cookie the
 * backend sets ends up in the WebView CookieManager.
 */
package app.di2

import android.app.Application
import android.webkit.CookieManager
import android.webkit.WebView
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.SessionRepository
import app.account.api.getIdToken
import app.account.api.getRefreshToken
import app.account.api.saveAuth
import app.api.BitfanUserApi
import app.auth.result.Auth
import app.auth2.UserAuthInterceptor
import app.authenticator.RefreshTokenAuthenticator
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.currency.WebSessionCookies
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * The signed-in user's API as the graph builds it from the network module (authenticated client
 * with the token interceptor and the refreshing authenticator), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkModuleTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var prefs: AppPreferences
    private lateinit var api: BitfanUserApi
    private lateinit var clientBuilder: OkHttpClient.Builder

    @Before
    fun setUp() {
        prefs = NetworkModule.Providers.provideLocalStore(RuntimeEnvironment.getApplication())
        // lateinit breaks a cycle. The authenticator needs the repository, which needs the API
        // built on the authenticator's client, so the authenticator gets a lambda that reads the
        // variable later.
        lateinit var authRepository: AuthRepository
        clientBuilder = NetworkModule.Providers.authenticatedClientBuilder(
            UserAuthInterceptor(prefs), RefreshTokenAuthenticator { authRepository }
        )
        val client = clientBuilder.build()
        val json = NetworkModule.Providers.provideJson()
        api = NetworkModule.Providers.provideUserApi(
            NetworkModule.Providers.apiRetrofitBuilder(client, json), BitfanHostProvider()
        )
        // Assigned before any request runs. Reading the lambda earlier would throw
        // UninitializedPropertyAccessException.
        authRepository = AuthRepository(api, AuthSettingProvider(), prefs)
        // runBlocking because setUp is not a coroutine. The tokens saved here are what each test
        // starts from.
        prefs.saveAuth(runBlocking { authRepository.loginWithToken("fan@example.com", "password123") })
    }

    @Test
    fun aRefusedTokenIsRefreshedAndTheCallRepeated() = runBlocking {
        val signedIn = prefs.getIdToken()
        // Only the id token is made stale and the real refresh token stays, so the refresh can
        // succeed.
        prefs.saveAuth(Auth(idToken = "stale", refreshToken = prefs.getRefreshToken()))

        // This passes only if the refused call was refreshed and repeated, and the new id token
        // differs from both the stale and the original one.
        assertEquals(1L, api.getCurrentUser().user.id)
        assertNotEquals("stale", prefs.getIdToken())
        assertNotEquals(signedIn, prefs.getIdToken())
    }

    @Test
    fun aFailedRefreshReachesTheCallerAsUnauthorized() = runBlocking {
        // With both tokens invalid the refresh fails, and the call ends in an HttpException with
        // code 401.
        prefs.saveAuth(Auth(idToken = "stale", refreshToken = "unknown"))

        val error = runCatching { api.getCurrentUser() }.exceptionOrNull()

        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun theWebSessionThatTheBackendSetsReachesTheWebViews() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val cookies = WebSessionCookies()
        // Adds WebSessionCookies to the same builder the authenticated client came from.
        // loadStatus then makes one call through the auth API, so the backend can set its session
        // cookie.
        val client = NetworkModule.Providers.addAppCookie(app, clientBuilder, cookies).build()
        val json = NetworkModule.Providers.provideJson()
        SessionRepository(NetworkModule.Providers.provideAuthApi(NetworkModule.Providers.authRetrofitBuilder(client, json), BitfanHostProvider())).loadStatus()

        // The assertion expects the CookieManager value for the edit URL to carry the current id
        // token.
        cookies.applyCookies(WebView(app), "https://example.test/edit", "example.test")
        assertEquals("_bitfan_session=${prefs.getIdToken()}", CookieManager.getInstance().getCookie("https://example.test/edit"))
    }
}
