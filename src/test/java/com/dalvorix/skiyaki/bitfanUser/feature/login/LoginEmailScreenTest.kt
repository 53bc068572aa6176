package com.dalvorix.skiyaki.bitfanUser.feature.login

import app.purchase2.MemoryStore
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.DataStore
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.CampaignSource
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.ServerDateFetcher
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.getAccessToken
import app.account2.HomeRouter
import app.article.list.EdgeToEdgeHelper
import app.article2.NavigationTarget
import app.auth.LoginEmailActivityComponent
import app.auth2.UserAuthInterceptor
import app.campaign.CampaignStore
import app.contract.AuthSettingProvider
import app.deeplink.DeepLink
import app.di2.L_2
import app.intents.OwnerIntents
import app.intents.PurchaseIntents
import app.intents.SettingsIntentFactory
import app.intents.SimpleIntentFactory
import app.lorderio.CampaignSyncUseCase
import app.lorderio.SessionUseCase
import app.lorderio.SharedInfoLoader
import app.lorderio.UserUseCase
import app.notification.PushTarget
import app.time.ClockHolder
import auth.LoginType
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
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
import org.robolectric.shadows.ShadowDialog

/**
 * Logging in by email and password on the log-in screen, through its Hilt base and injector,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class LoginEmailScreenTest {

    private lateinit var server: BackendServer
    private lateinit var prefs: AppPreferences
    private val tabs = Intent().setClassName("com.dalvorix.skiyaki.bitfanUser", "com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity")

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        // The screen logs analytics on start. Crashlytics, which comes up with Firebase, would end the test JVM on
        // Firebase's own background failures here (no API key), so the test keeps its own handler.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        prefs = AppPreferences(app)
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val users = UserRepository(api, scope, MemoryStore(null))
        val state = OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, MemoryStore(null)))
        val session = SessionUseCase(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs), prefs)
        val shared = SharedInfoLoader(
            UserUseCase(state, users),
            CampaignSyncUseCase(CampaignSource(api), ServerDateFetcher(api), CampaignStore(), ClockHolder()),
        )
        ScreenGraphApp.screenGraph = java.util.function.Function { _ ->
            object : ActivityComponent, GeneratedComponent, LoginEmailActivityComponent, DefaultViewModelFactories.ActivityEntryPoint {
                override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
                    ScreenGraphApp.viewModelFactories(emptyMap())

                override fun inject(activity: LoginEmailActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    LoginEmailActivityInjector.injectPresenter(activity, object : LoginEmailViewModel.AssistedFactory {
                        override fun create(type: LoginType) = LoginEmailViewModel(session, shared, type)
                    })
                    LoginEmailActivityInjector.injectViewModelFactory(activity, HomeRouter(activity, state,
                        object : SettingsIntentFactory {
                            override fun createSettingsIntent(context: Context) = error("not on this route")
                        },
                        object : SimpleIntentFactory {
                            override fun createIntent(context: Context) = error("not on this route")
                        },
                        object : PurchaseIntents {
                            override fun createPurchaseIntent(context: Context) = error("not on this route")
                            override fun createPurchaseConfirmIntent(context: Context, pushMessage: PushTarget, urlScheme: DeepLink) = tabs
                        },
                        object : OwnerIntents {
                            override fun createOwnerIntent(context: Context, feedOwnerCode: String, nextTransition: NavigationTarget) =
                                error("not on this route")
                            override fun createOwnerSettingsIntent(context: Context, feedOwnerCode: String, stockCode: String) =
                                error("not on this route")
                        }))
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun logIn(password: String): LoginEmailActivity {
        val intent = LoginEmailActivity.createIntent(RuntimeEnvironment.getApplication(), LoginType.Login)
        val activity = Robolectric.buildActivity(LoginEmailActivity::class.java, intent).setup().get()
        activity.findViewById<TextView>(R.id.email).text = "fan@example.com"
        activity.findViewById<TextView>(R.id.password).text = password
        assertTrue(activity.findViewById<TextView>(R.id.email_login_button).isEnabled)
        activity.findViewById<TextView>(R.id.email_login_button).performClick()
        return activity
    }

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came")
    }

    @Test
    fun theRightPasswordSignsInAndOpensTheTabs() {
        val activity = logIn("password123")

        val started = await { shadowOf(activity).peekNextStartedActivity() }
        assertEquals(tabs.component, started.component)
        assertTrue(prefs.getAccessToken().isNotEmpty())
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        logIn("wrong-password")

        val dialog = await { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals("Invalid email or password", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
