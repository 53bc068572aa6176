/*
 * Starts a fresh backend for each test, points the app's host at it, and drives AuthRepository
 * through the shared bitfanUserApi. Tests check what reaches the caller, using ErrorMapper for
 * failures, and what lands in AppPreferences. Mailed tokens are read back from the server's mails
 * table rather than from any response.
 */
package app.account.api

import android.app.Application
import app.contract.AuthSettingProvider
import backend.BackendServer
import errors.ErrorMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * The account jobs (sign up, activate, log in, refresh, reset password) through AuthRepository and
 * the real Retrofit API against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryTest {
    private lateinit var server: BackendServer
    private lateinit var prefs: AppPreferences
    private lateinit var repository: AuthRepository

    @Before
    fun setUp() {
        // pointAppHere must run before bitfanUserApi is built, because Retrofit takes its base URL
        // once at build time.
        server = BackendServer.start().pointAppHere()
        prefs = AppPreferences(RuntimeEnvironment.getApplication())
        repository = AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Takes the newest mail of the given kind, so a test that triggers two mails of one kind gets
     * the latest token.
     */
    private fun mailedToken(kind: String) = server.state.table("mails").rows.last { it.string("kind") == kind }.string("token")

    @Test
    fun signUpThenActivateStoresTheTokensAndRefreshReplacesThem() = runBlocking {
        // Sign-up alone stores nothing; tokens are stored only after the mailed confirmation token
        // is activated.
        repository.loadUser("new@example.com", "longpassword")
        assertFalse(prefs.isLoggedIn())

        repository.activateEmail(mailedToken("confirmation"))
        assertTrue(prefs.isLoggedIn())
        val firstRefresh = prefs.getRefreshToken()

        val refreshed = repository.refreshToken()
        assertEquals(refreshed.refreshToken, prefs.getRefreshToken())
        // A refresh rotates the refresh token, and the new one replaces the old one in
        // preferences.
        assertNotEquals(firstRefresh, refreshed.refreshToken)
        // The new tokens log in as the same user.
        assertEquals("new@example.com", server.state.userForToken(prefs.getIdToken())!!.string("email"))
    }

    @Test
    fun loginWithAWrongPasswordReachesTheCallerAsTheServersError() = runBlocking {
        // A wrong password reaches the caller as the raw HttpException; ErrorMapper then turns it
        // into status 400 and the server's message.
        val error = runCatching { repository.loginWithToken("fan@example.com", "wrong-password") }.exceptionOrNull()

        assertTrue(error is HttpException)
        val shown = ErrorMapper.map(error!!)
        assertEquals(400, shown.status)
        assertEquals("Invalid email or password", shown.message)
        // A correct login right after the failure still works for the same account.
        assertEquals("fan@example.com", server.state.userForToken(repository.loginWithToken("fan@example.com", "password123").idToken)!!.string("email"))
    }

    @Test
    fun aTakenEmailOrAMismatchedResetIsRefusedWithTheServersMessage() = runBlocking {
        val taken = runCatching { repository.loadUser("fan@example.com", "longpassword") }.exceptionOrNull()!!
        assertEquals("Email has already been taken", ErrorMapper.toMessage(taken))

        repository.requestPasswordReset("fan@example.com")
        val token = mailedToken("reset_password")
        // The mismatched confirmation is refused with 422 and leaves the token usable, since the
        // matching reset below reuses it.
        val mismatch = runCatching { repository.resetPassword(token, "newpassword1", "newpassword2") }.exceptionOrNull()!!
        assertEquals(422, ErrorMapper.map(mismatch).status)

        repository.resetPassword(token, "newpassword1", "newpassword1")
        assertTrue(repository.loginWithToken("fan@example.com", "newpassword1").accessToken.isNotEmpty())
    }

    @Test
    fun aRefreshWithNoStoredTokenFailsAndLeavesThePreferences() = runBlocking {
        // No token is stored before any login, so the refresh request fails with an HTTP error and
        // no access token is written.
        val error = runCatching { repository.refreshToken() }.exceptionOrNull()

        assertTrue(error is HttpException)
        assertEquals("", prefs.getAccessToken())
    }

    @Test
    fun aNetworkFailureReachesTheCallerAsAnIOError() = runBlocking {
        // Stopping the server first makes the call fail at connection, before any HTTP status
        // exists; ErrorMapper maps this to status 0 and its generic message.
        server.stop()

        val error = runCatching { repository.requestPasswordReset("fan@example.com") }.exceptionOrNull()

        assertTrue(error is java.io.IOException)
        assertEquals(0, ErrorMapper.map(error!!).status)
        assertEquals("Error", ErrorMapper.toMessage(error))
    }
}
