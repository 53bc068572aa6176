package app.settings

import android.app.Application
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.saveAuth
import app.api.BitfanUserApi
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import backend.BackendServer
import errors.ErrorMapper
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Changing the email and the password through the settings' repositories against the backend
 * stand-in, signed in as the seed's fan; the server's refusals reach the caller as its messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsJobsTest {
    private lateinit var server: BackendServer
    private lateinit var auth: AuthRepository
    private lateinit var api: BitfanUserApi

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder()
        .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
        .client(client)
        .baseUrl(BitfanHostProvider().baseUrl())
        .build()
        .create(BitfanUserApi::class.java)

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        auth = AuthRepository(retrofit(OkHttpClient()), AuthSettingProvider(), prefs)
        runBlocking { prefs.saveAuth(auth.loginWithToken("fan@example.com", "password123")) }
        api = retrofit(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
    }

    @After
    fun tearDown() = server.stop()

    private fun fan() = server.state.table("users").byId(1)!!

    @Test
    fun changeEmailStoresItAndATakenEmailIsRefused() = runBlocking {
        EmailRepository(api).updateEmail("fan.new@example.com")
        assertEquals("fan.new@example.com", fan().string("email"))

        val error = runCatching { EmailRepository(api).updateEmail("owner@example.com") }.exceptionOrNull()!!
        assertEquals("Email has already been taken", ErrorMapper.map(error).message)
        assertEquals("fan.new@example.com", fan().string("email"))
    }

    @Test
    fun changePasswordNeedsTheCurrentOneAndThenLogsInWithTheNewOne() = runBlocking {
        val repository = PasswordRepository(api)
        val wrong = runCatching { repository.updatePassword("not-my-password", "newpassword1", "newpassword1") }.exceptionOrNull()!!
        assertEquals("Current password is invalid", ErrorMapper.map(wrong).message)

        repository.updatePassword("password123", "newpassword1", "newpassword1")
        assertTrue(auth.loginWithToken("fan@example.com", "newpassword1").accessToken.isNotEmpty())
    }
}
