package app.multiaccount.ui

import android.os.Looper
import android.widget.TextView
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.recyclerview.widget.RecyclerView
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
import app.account.api.saveAuth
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
import app.lorderio.OtherAccountLoginWithRollback
import app.lorderio.OtherAccountLoginWithoutRollback
import app.lorderio.TokenSyncUseCase
import app.lorderio.UserUseCase
import auth.LoginType
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.feature.login.AuthIntentFactory
import com.dalvorix.skiyaki.bitfanUser.feature.login.LoginActivity
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import multiaccount.AddAccountUseCase
import multiaccount.MultiAccountSettingAccessor
import multiaccount.MultiAccountSettingService
import multiaccount.SwitchAccountUseCase
import multiaccount.SwitchAccountUseCase2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The account sheet through its Hilt base and injector, against the backend stand-in: it lists the
 * signed-in accounts, and its add row starts the multi-account log-in. (Adding the returned account
 * registers the push token, which Firebase Messaging cannot hand out under Robolectric.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class MultiAccountSheetTest {
    /** A Hilt host activity whose fragment graph injects the sheet as the app's graph does. */
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = SheetGraph()
    }

    class SheetGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, HiltInjectable {
        override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(
            mapOf(MultiAccountSettingViewModel::class.java to javax.inject.Provider<androidx.lifecycle.ViewModel> { viewModel() })
        )

        override fun inject(multiAccountBottomSheet: MultiAccountBottomSheet) =
            HiltFragmentInjector.injectDependency(multiAccountBottomSheet, AuthIntentFactory())
    }

    private class Nothing<T> : Serializer<T?> {
        override val defaultValue: T? = null
        override suspend fun readFrom(input: InputStream): T? = null
        override suspend fun writeTo(t: T?, output: OutputStream) = Unit
    }

    companion object {
        lateinit var viewModel: () -> MultiAccountSettingViewModel
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app)
        val auth = runBlocking { AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("fan@example.com", "password123") }
        prefs.saveAuth(auth)
        val authRepository = AuthRepository(
            bitfanUserApi(okhttp3.OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build()), AuthSettingProvider(), prefs
        )
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val users = UserRepository(bitfanUserApi(), scope, DataStoreFactory.create(Nothing<User>(), scope = scope) { File(app.filesDir, "u${System.nanoTime()}") })
        val lorderios = OwnerLorderioRepository(bitfanUserApi(), scope, DataStoreFactory.create(Nothing<OwnerLorderio>(), scope = scope) { File(app.filesDir, "o${System.nanoTime()}") })
        val state = OwnerLorderioState(scope, users, lorderios)
        val service = MultiAccountSettingService(prefs, state, MultiAccountSettingRepository(prefs, FlavorProvider()), FlavorProvider())
        service.saveSetting(MultiAccount.create(MultiAccountUser(1, "Fan One", "", auth), isDevelop = false))

        val store = AuthStore()
        val json = NetworkModule.Providers.provideJson()
        val sessionApi = NetworkModule.Providers.provideSessionApi(
            NetworkModule.Providers.sessionRetrofitBuilder(
                NetworkModule.Providers.headerClientBuilder(OtherAccountAuthInterceptor(store, prefs)).build(), json
            ),
            BitfanHostProvider()
        )
        val otherAuth = OtherAccountAuthUseCase(sessionApi, store, AuthSettingProvider())
        val tokens = SwitchAccountUseCase(
            UserUseCase(state, users), LogoutHandler(prefs, state, WebSessionCookies()), authRepository, prefs,
            TokenSyncUseCase(PushTokenFetcher(), prefs, authRepository)
        )
        viewModel = {
            MultiAccountSettingViewModel(
                MultiAccountSettingAccessor(service),
                AddAccountUseCase(OtherAccountLoginWithRollback(store, otherAuth), service, tokens),
                SwitchAccountUseCase2(OtherAccountLoginWithoutRollback(store, otherAuth), service, tokens),
                MultiAccountSwitchedUserManager(),
            )
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came")
    }

    private fun RecyclerView.names(): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.user_name)?.text?.toString() }
    }

    @Test
    fun theSheetListsTheAccountsAndItsAddRowStartsTheMultiAccountLogIn() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        MultiAccountBottomSheet.newInstance().show(host.supportFragmentManager, null)
        val list = await {
            host.supportFragmentManager.fragments.filterIsInstance<MultiAccountBottomSheet>().singleOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.user_list)?.takeIf { it.adapter?.itemCount == 2 }
        }
        assertEquals(listOf("Fan One"), list.names())

        list.getChildAt(1).performClick()
        val login = await { shadowOf(host).nextStartedActivityForResult }
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals(LoginType.Multiple, login.intent.getParcelableExtra<LoginType>("type"))
    }
}
