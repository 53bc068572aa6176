/*
 * Checks through SessionUseCase.login that the login type decides whether tokens are stored.
 * LoginType.Multiple returns an Auth with an access token yet leaves the preferences signed out,
 * while LoginType.Login writes that same access token into AppPreferences. The Multiple call runs
 * first, so isLoggedIn sees preferences that nothing has written yet.
 */
package app.auth

import android.app.Application
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.bitfanUserApi
import app.account.api.getAccessToken
import app.account.api.isLoggedIn
import app.contract.AuthSettingProvider
import app.lorderio.SessionUseCase
import auth.LoginType
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Log in by email and password through the session use case the login screens call, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailLoginJobTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var prefs: AppPreferences
    private lateinit var session: SessionUseCase

    @Before
    fun setUp() {
        prefs = AppPreferences(RuntimeEnvironment.getApplication())
        // SessionUseCase and its AuthRepository share this one prefs instance, so the test reads
        // back exactly what login wrote.
        session = SessionUseCase(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs), prefs)
    }

    @Test
    fun aLoginKeepsTheTokensAndAnAddedAccountDoesNot() = runBlocking {
        val added = session.login("fan@example.com", "password123", LoginType.Multiple)
        assertTrue(added.accessToken.isNotEmpty())
        assertFalse(prefs.isLoggedIn())

        val auth = session.login("fan@example.com", "password123", LoginType.Login)
        assertEquals(auth.accessToken, prefs.getAccessToken())
    }
}
