/*
 * Drives the settings view models against the test backend, signed in as the fan. setUp sets
 * Firebase up, gives the active network a capabilities object and logs in through an unsigned API.
 * It saves the auth and a notification token, and builds a signed API over repositories whose
 * DataStores read and write nothing. The LiveData await extension idles the main looper until a
 * value arrives. Each test checks the view model's result against the rows in the backend's
 * tables.
 */
package app.settings

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.lifecycle.LiveData
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.saveAuth
import app.account.api.saveNotificationToken
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.lorderio.UserUseCase
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingsViewModel.ApiResult
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingsViewModel as NotificationTestViewModel

/**
 * The settings' validation rules (a new valid email, a taken one, the password's length and the current
 * one) and the test notification with push switched off, through the settings screens' view models
 * against the backend stand-in, signed in as the seed's fan (the jobs are in SettingScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobsTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var app: Application
    private lateinit var prefs: AppPreferences
    private lateinit var userUseCase: UserUseCase
    private lateinit var requester: NotificationRequester
    private lateinit var authRepository: AuthRepository
    private lateinit var api: app.api.BitfanUserApi
    private lateinit var users: UserRepository

    /**
     * Within this class the name Nothing refers to this serializer, not to kotlin.Nothing. Every
     * read gives null and every write is dropped, so each DataStore starts empty and keeps nothing
     * on disk.
     */
    private class Nothing<T> : Serializer<T?> {
        override val defaultValue: T? = null
        override suspend fun readFrom(input: InputStream): T? = null
        override suspend fun writeTo(t: T?, output: OutputStream) = Unit
    }

    @Before
    fun setUp() = runBlocking {
        app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With a new ShadowNetworkCapabilities instance, code that asks for the active network's
        // capabilities gets an object instead of null.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        prefs = AppPreferences(app)
        // authRepository is also used later by the test-notification view model and for the final
        // login with the new password.
        authRepository = AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs)
        prefs.saveAuth(authRepository.loginWithToken("fan@example.com", "password123"))
        // The device token is stored in the same preferences that the notification view model is
        // given.
        prefs.saveNotificationToken("device-token-1")
        // SupervisorJob keeps a failure in one launched child from cancelling the others in this
        // shared scope.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        // DataStore allows only one active instance per file within a process. The nanoTime suffix
        // gives every store its own file, so tests never collide.
        users = UserRepository(api, scope, DataStoreFactory.create(Nothing<User>(), scope = scope) { File(app.filesDir, "u${System.nanoTime()}") })
        val lorderios = OwnerLorderioRepository(api, scope, DataStoreFactory.create(Nothing<OwnerLorderio>(), scope = scope) { File(app.filesDir, "o${System.nanoTime()}") })
        userUseCase = UserUseCase(OwnerLorderioState(scope, users, lorderios), users)
        requester = NotificationRequester(api)
    }

    /**
     * The looper is idled before each read. Up to 200 rounds with a 25 ms sleep give about 5 s
     * before "no value".
     */
    private fun <T> LiveData<T>.await(): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value")
    }

    @Test
    fun pushSwitchedOffInSettingsMakesTheTestNotificationFail() {
        val settings = AccountViewModel(userUseCase)
        settings.updatePreference(false)
        // Waiting for savedState makes sure the update has reached the server before the users row
        // is read.
        assertEquals(false, settings.savedState.await())
        assertFalse(server.state.table("users").byId(1)!!.bool("enable_bitfanuser_push"))

        val test = NotificationTestViewModel(authRepository, requester, prefs)
        test.sendTestNotification(app)
        // The cast fails the test if notificationState holds anything other than an ApiResult.
        val result = test.notificationState.await() as ApiResult
        assertFalse(result.isSuccess)
        assertTrue(result.errorMessage.isNotEmpty())
        // No push_tests row exists, so the failure came before any notification was recorded.
        assertTrue(server.state.table("push_tests").rows.isEmpty())
    }

    /**
     * The fan is users row 1, and !! fails the test if the seed lacks that row.
     */
    private fun fan() = server.state.table("users").byId(1)!!

    @Test
    fun changeEmailAcceptsOnlyANewValidAddressAndRefusesATakenOne() {
        val viewModel = SettingsViewModel(EmailRepository(api), userUseCase)
        viewModel.loadUser()
        viewModel.userState.await()
        // The current address and a malformed one are both rejected before any call is made, and a
        // new, well-formed one passes.
        assertFalse(viewModel.isValidEmail("fan@example.com"))
        assertFalse(viewModel.isValidEmail("not-an-address"))
        assertTrue(viewModel.isValidEmail("fan.new@example.com"))

        viewModel.updateEmail("fan.new@example.com")
        // The email row is read only after emailUpdateState has a value, so the update has
        // finished.
        viewModel.emailUpdateState.await()
        assertEquals("fan.new@example.com", fan().string("email"))

        viewModel.updateEmail("owner@example.com")
        assertEquals("Email has already been taken" to false, viewModel.errorState.await())
        assertEquals("fan.new@example.com", fan().string("email"))
    }

    @Test
    fun changePasswordNeedsEightCharactersAndTheCurrentOneThenLogsInWithTheNewOne() {
        val viewModel = SettingPasswordViewModel(PasswordRepository(api), userUseCase)
        viewModel.fetchUser()
        viewModel.userState.await()
        viewModel.currentPassword = "not-my-password"
        viewModel.newPassword = "short"
        viewModel.confirmPassword = "short"
        // "short" is under eight characters, so the input is invalid even before the current
        // password is checked.
        assertFalse(viewModel.isInputValid())

        viewModel.newPassword = "newpassword1"
        viewModel.confirmPassword = "newpassword1"
        // isInputValid passes with a wrong current password, so only the server rejects it.
        assertTrue(viewModel.isInputValid())
        viewModel.submitPasswordUpdate()
        assertEquals("Current password is invalid" to false, viewModel.errorState.await())

        viewModel.currentPassword = "password123"
        viewModel.submitPasswordUpdate()
        viewModel.completionState.await()
        // A successful login with "newpassword1" shows that the change reached the server.
        assertTrue(runBlocking { authRepository.loginWithToken("fan@example.com", "newpassword1") }.accessToken.isNotEmpty())
    }

}
