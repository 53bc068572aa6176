package app.auth

import android.app.Application
import android.os.Looper
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.bitfanUserApi
import app.account.api.isLoggedIn
import app.contract.AuthSettingProvider
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sign-up by email (SignUpEmailActivity's view model) and activation by the mailed link with a
 * password (InputPasswordActivity's view model), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailSignUpJobTest {
    private lateinit var server: BackendServer
    private lateinit var prefs: AppPreferences
    private lateinit var repository: AuthRepository

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        prefs = AppPreferences(RuntimeEnvironment.getApplication())
        repository = AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs)
    }

    @After
    fun tearDown() = server.stop()

    private fun awaitLoaded(loading: base.EventChannel<Boolean>) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (loading.value == false) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
        throw AssertionError("the request did not finish")
    }

    @Test
    fun signUpThenTheMailedLinkActivatesAndLogsIn() {
        val signUp = LoginViewModel(repository)
        assertTrue(signUp.validateCredentials("new@example.com", "longpassword"))
        signUp.login("new@example.com", "longpassword")
        awaitLoaded(signUp.loadingFlow)
        assertEquals(Unit, signUp.successFlow.value)
        assertFalse(prefs.isLoggedIn())

        val token = server.state.table("mails").rows.last { it.string("kind") == "confirmation" }.string("token")
        val activate = ResetPasswordViewModel2(repository)
        activate.setPassword("longpassword")
        assertTrue(activate.isPasswordValid())
        activate.submitConfirmationToken(token)
        awaitLoaded(activate.loadingState)

        assertEquals(Unit, activate.successEvent.value)
        assertTrue(prefs.isLoggedIn())
    }

    @Test
    fun aTakenEmailShowsTheServersMessage() {
        val signUp = LoginViewModel(repository)
        signUp.login("fan@example.com", "longpassword")
        awaitLoaded(signUp.loadingFlow)

        assertNull(signUp.successFlow.value)
        assertEquals("Email has already been taken", signUp.errorFlow.value)
    }
}
