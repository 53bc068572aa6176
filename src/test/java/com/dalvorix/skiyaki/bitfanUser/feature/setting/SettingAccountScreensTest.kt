package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.saveAuth
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.lorderio.UserUseCase
import app.purchase2.MemoryStore
import app.settings.EmailRepository
import app.settings.PasswordRepository
import app.settings.SettingFragmentComponent
import app.settings.SettingPasswordViewModel
import app.settings.SettingsViewModel
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import settings.EmailSettingFragmentInjector
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

/** The email and password screens of the settings, through their Hilt bases, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class SettingAccountScreensTest {

    /** A Hilt host whose fragment graph hands the screens the settings view models over the signed-in API. */
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = ScreenGraph()
    }

    class ScreenGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        EmailSettingFragmentInjector, SettingFragmentComponent {
        override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)
        override fun inject(fragment: EmailSettingFragment) = Unit
        override fun injectSettingFragment(fragment: SettingFragmentInjectable) = Unit
    }

    companion object {
        lateinit var viewModels: Map<Class<*>, Provider<ViewModel>>
    }

    private lateinit var server: BackendServer
    private lateinit var auth: AuthRepository

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
        }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val prefs = AppPreferences(app)
        auth = AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs)
        runBlocking { prefs.saveAuth(auth.loginWithToken("fan@example.com", "password123")) }
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val users = UserRepository(api, scope, MemoryStore(null))
        val userUseCase = UserUseCase(OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, MemoryStore(null))), users)
        viewModels = mapOf(
            SettingsViewModel::class.java to Provider<ViewModel> { SettingsViewModel(EmailRepository(api), userUseCase) },
            SettingPasswordViewModel::class.java to Provider<ViewModel> { SettingPasswordViewModel(PasswordRepository(api), userUseCase) },
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun show(fragment: Fragment): Fragment {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun fan() = server.state.table("users").byId(1)!!

    @Test
    fun theEmailScreenSavesANewAddress() {
        val screen = show(EmailSettingFragment.create())
        val email = { screen.requireView().findViewById<EditText>(R.id.setting_email_input) }
        val save = { screen.requireView().findViewById<Button>(R.id.setting_email_save) }
        await { email().text.toString() == "fan@example.com" }
        assertTrue(!save().isEnabled)

        email().setText("fan.screen@example.com")
        assertTrue(save().isEnabled)
        save().performClick()
        await { fan().string("email") == "fan.screen@example.com" }
    }

    @Test
    fun thePasswordScreenChangesThePassword() {
        val screen = show(SettingFragmentInjectable.newInstance())
        fun field(id: Int) = screen.requireView().findViewById<EditText>(id)
        val save = { screen.requireView().findViewById<Button>(R.id.setting_password_save) }
        // The current password is asked for once the user (who has one) is loaded.
        await { screen.requireView().findViewById<android.view.View>(R.id.setting_password_current_group).visibility == android.view.View.VISIBLE }
        field(R.id.setting_password_current).setText("password123")
        field(R.id.setting_password_new).setText("newpassword1")
        assertTrue(!save().isEnabled)
        field(R.id.setting_password_confirm).setText("newpassword1")
        assertTrue(save().isEnabled)

        save().performClick()
        await { runCatching { runBlocking { auth.loginWithToken("fan@example.com", "newpassword1") } }.isSuccess }
        assertEquals(true, runCatching { runBlocking { auth.loginWithToken("fan@example.com", "password123") } }.isFailure)
    }
}
