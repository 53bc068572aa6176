/*
 * Signs the owner in through the plain user API to get a real Auth. It then passes that Auth to
 * OtherAccountLoginWithRollback, whose use case calls the session API through a client carrying
 * OtherAccountAuthInterceptor over a shared AuthStore. The checks are the returned user and what
 * is left in that store afterwards, both for an accepted refresh token and for a rejected one.
 */
package app.lorderio

import android.app.Application
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.auth.result.Auth
import app.auth2.OtherAccountAuthInterceptor
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.core.AuthStore
import app.di2.NetworkModule
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Signing in a second account beside the current one, through the other-account API the graph
 * builds (header client with the other account's token), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherAccountAuthTest {
    @get:Rule
    val server = BackendRule()
    /**
     * The same store instance is read by the interceptor and written by the use case and the
     * rollback, which is how the other account's tokens reach the session calls.
     */
    private lateinit var store: AuthStore
    private lateinit var login: OtherAccountLoginWithRollback
    private lateinit var ownerAuth: Auth

    @Before
    fun setUp() {
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        val json = NetworkModule.Providers.provideJson()
        store = AuthStore()
        // Only the session API goes through the header client, so only its calls see the tokens in
        // the store.
        val client = NetworkModule.Providers.headerClientBuilder(OtherAccountAuthInterceptor(store, prefs)).build()
        val api = NetworkModule.Providers.provideSessionApi(
            NetworkModule.Providers.sessionRetrofitBuilder(client, json), BitfanHostProvider()
        )
        // A bare OkHttpClient with no interceptor, used only to log the owner in.
        val userApi = NetworkModule.Providers.provideUserApi(
            NetworkModule.Providers.apiRetrofitBuilder(okhttp3.OkHttpClient(), json), BitfanHostProvider()
        )
        // The owner's tokens come from a real email and password log-in against the backend.
        ownerAuth = runBlocking { AuthRepository(userApi, AuthSettingProvider(), prefs).loginWithToken("owner@example.com", "password123") }
        login = OtherAccountLoginWithRollback(store, OtherAccountAuthUseCase(api, store, AuthSettingProvider()))
    }

    @Test
    fun theOtherAccountIsRefreshedAndReadAndTheStoreLeftEmpty() = runBlocking {
        val user = login.loginWithRollback(ownerAuth)

        assertEquals("Owner One", user!!.nickname)
        // The user was read, yet the store's id token is empty afterwards, so the rollback empties
        // the store after a successful log-in as well.
        assertEquals("", store.auth.idToken)
    }

    @Test
    fun aRejectedRefreshTokenGivesNoUser() = runBlocking {
        // A refresh token the backend does not know yields null, and the store's refresh token is
        // again left empty.
        assertNull(login.loginWithRollback(Auth(refreshToken = "unknown")))
        assertEquals("", store.auth.refreshToken)
    }
}
