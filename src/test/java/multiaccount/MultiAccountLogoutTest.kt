package multiaccount

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account.MultiAccount
import app.account.MultiAccountUser
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.MultiAccountSettingRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.PushTokenFetcher
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.hasMultiAccountSetting
import app.account.api.saveAuth
import app.auth.result.Auth
import app.auth2.OtherAccountAuthInterceptor
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.contract.FlavorProvider
import app.core.AuthStore
import app.core.LogoutHandler
import app.currency.WebSessionCookies
import app.di2.NetworkModule
import app.lorderio.OtherAccountAuthUseCase
import app.lorderio.OtherAccountLoginWithoutRollback
import app.lorderio.TokenSyncUseCase
import app.lorderio.UserUseCase
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Logging out and switching among the accounts of the multi-account setting, through the use cases
 * the graph builds, against the backend stand-in: the paths that do not sign another account in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiAccountLogoutTest {
    private lateinit var server: BackendServer
    private lateinit var prefs: AppPreferences
    private lateinit var service: MultiAccountSettingService
    private lateinit var logout: RegisterAccountUseCase
    private lateinit var switch: SwitchAccountUseCase2
    private lateinit var fan: MultiAccountUser

    private class Nothing<T> : Serializer<T?> {
        override val defaultValue: T? = null
        override suspend fun readFrom(input: InputStream): T? = null
        override suspend fun writeTo(t: T?, output: OutputStream) = Unit
    }

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        prefs = AppPreferences(app)
        val auth = runBlocking { AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("fan@example.com", "password123") }
        prefs.saveAuth(auth)
        val authRepository = AuthRepository(
            bitfanUserApi(okhttp3.OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build()), AuthSettingProvider(), prefs
        )
        fan = MultiAccountUser(1, "fan", "", auth)

        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val users = UserRepository(bitfanUserApi(), scope, DataStoreFactory.create(Nothing<User>(), scope = scope) { File(app.filesDir, "u${System.nanoTime()}") })
        val lorderios = OwnerLorderioRepository(bitfanUserApi(), scope, DataStoreFactory.create(Nothing<OwnerLorderio>(), scope = scope) { File(app.filesDir, "o${System.nanoTime()}") })
        val state = OwnerLorderioState(scope, users, lorderios)
        service = MultiAccountSettingService(prefs, state, MultiAccountSettingRepository(prefs, FlavorProvider()), FlavorProvider())

        val store = AuthStore()
        val json = NetworkModule.Providers.provideJson()
        val sessionApi = NetworkModule.Providers.provideSessionApi(
            NetworkModule.Providers.sessionRetrofitBuilder(
                NetworkModule.Providers.headerClientBuilder(OtherAccountAuthInterceptor(store, prefs)).build(), json
            ),
            BitfanHostProvider()
        )
        val verifier = OtherAccountLoginWithoutRollback(store, OtherAccountAuthUseCase(sessionApi, store, AuthSettingProvider()))
        val tokens = SwitchAccountUseCase(
            UserUseCase(state, users), LogoutHandler(prefs, state, WebSessionCookies()), authRepository, prefs,
            TokenSyncUseCase(PushTokenFetcher(), prefs, authRepository)
        )
        logout = RegisterAccountUseCase(authRepository, prefs, verifier, service, tokens)
        switch = SwitchAccountUseCase2(verifier, service, tokens)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aUserWithoutMultiAccountSimplyLogsOut() = runBlocking {
        assertEquals(UserState.Pending, logout.registerAccount(User(id = 1)))
        assertFalse(prefs.hasMultiAccountSetting())
    }

    @Test
    fun theMainUserLoggingOutDropsEveryAccount() = runBlocking {
        service.saveSetting(MultiAccount.create(fan, isDevelop = false).apply { addUser(MultiAccountUser(2, "other", "", Auth("a", "r", "i"))) })

        assertEquals(UserState.Pending, logout.registerAccount(User(id = 1)))
        assertFalse(prefs.hasMultiAccountSetting())
    }

    @Test
    fun switchingToAnAccountThatNoLongerSignsInRemovesIt() = runBlocking {
        service.saveSetting(MultiAccount.create(fan, isDevelop = false).apply { addUser(MultiAccountUser(2, "gone", "", Auth(refreshToken = "unknown"))) })

        val result = switch.switchAccount(2)

        assertTrue(result is SwitchResult.Failure)
        val saved = service.getSetting()
        assertFalse(saved.hasUser(2))
        assertTrue(saved.isActive(1))
    }
}
