package app.auth

import android.app.Application
import android.os.Looper
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.bitfanUserApi
import app.contract.AuthSettingProvider
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Reset password by email and by the reset link, through the view models the password screens use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordResetJobTest {
    private lateinit var server: BackendServer
    private lateinit var repository: AuthRepository

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        repository = AuthRepository(bitfanUserApi(), AuthSettingProvider(), AppPreferences(RuntimeEnvironment.getApplication()))
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until the view model's call has finished (its loading flag is back to false). */
    private fun awaitLoaded(loading: base.EventChannel<Boolean>) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (loading.value == false) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
        throw AssertionError("the request did not finish")
    }

    private fun resetToken() = server.state.table("mails").rows.last { it.string("kind") == "reset_password" }.string("token")

    @Test
    fun theMailedLinkSetsTheNewPassword() {
        val forgot = ForgotPasswordViewModel(repository)
        forgot.sendResetCode("fan@example.com")
        awaitLoaded(forgot.loadingFlow)
        assertEquals(Unit, forgot.successFlow.value)

        val reset = ResetPasswordViewModel(repository)
        reset.setNewPassword("newpassword1")
        reset.setConfirmPassword("newpassword1")
        assertTrue(reset.isPasswordLongEnough())
        reset.resetPassword(resetToken())
        awaitLoaded(reset.loadingFlow)

        assertEquals(Unit, reset.passwordResetSuccessFlow.value)
        assertTrue(runBlocking { repository.loginWithToken("fan@example.com", "newpassword1") }.accessToken.isNotEmpty())
    }

    @Test
    fun aMismatchedConfirmationShowsTheServersMessage() {
        val forgot = ForgotPasswordViewModel(repository)
        forgot.sendResetCode("fan@example.com")
        awaitLoaded(forgot.loadingFlow)

        val reset = ResetPasswordViewModel(repository)
        reset.setNewPassword("newpassword1")
        reset.setConfirmPassword("newpassword2")
        reset.resetPassword(resetToken())
        awaitLoaded(reset.loadingFlow)

        assertNull(reset.passwordResetSuccessFlow.value)
        assertEquals("Password confirmation doesn't match Password", reset.errorFlow.value)
    }
}
