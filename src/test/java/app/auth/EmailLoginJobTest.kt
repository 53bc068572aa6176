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
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Log in by email and password through the session use case the login screens call, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailLoginJobTest {
    private lateinit var server: BackendServer
    private lateinit var prefs: AppPreferences
    private lateinit var session: SessionUseCase

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        prefs = AppPreferences(RuntimeEnvironment.getApplication())
        session = SessionUseCase(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs), prefs)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aLoginKeepsTheTokensAndAnAddedAccountDoesNot() = runBlocking {
        val added = session.login("fan@example.com", "password123", LoginType.Multiple)
        assertTrue(added.accessToken.isNotEmpty())
        assertFalse(prefs.isLoggedIn())

        val auth = session.login("fan@example.com", "password123", LoginType.Login)
        assertEquals(auth.accessToken, prefs.getAccessToken())
    }
}
