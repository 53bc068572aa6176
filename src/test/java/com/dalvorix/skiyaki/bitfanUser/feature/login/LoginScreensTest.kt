package com.dalvorix.skiyaki.bitfanUser.feature.login

import app.purchase2.MemoryStore
import android.app.Activity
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
import app.auth.LoginActivityComponent
import app.auth.SignUpActivityComponent
import app.auth.SignUpViewModel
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
import app.twitter.TwitterSession
import auth.LoginType
import backend.BackendServer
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
 * Signing up and logging in with an X account on the sign-up and log-in screens, through their Hilt bases
 * and injectors, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class LoginScreensTest {

    private lateinit var server: BackendServer
    private lateinit var prefs: AppPreferences
    private val intro = Intent().setClassName("com.dalvorix.skiyaki.bitfanUser", "com.dalvorix.skiyaki.bitfanUser.feature.intro.IntroActivity")
    private val xAccount = TwitterSession("x-42", "fan_x", "fan-x@example.com", "token", "secret", "Fan X")

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        // Crashlytics would end the test JVM on Firebase's own background failures (no API key).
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
        fun router(activity: Activity) = HomeRouter(activity as androidx.fragment.app.FragmentActivity, state,
            object : SettingsIntentFactory {
                override fun createSettingsIntent(context: Context) = error("not on this route")
            },
            object : SimpleIntentFactory {
                override fun createIntent(context: Context) = intro
            },
            object : PurchaseIntents {
                override fun createPurchaseIntent(context: Context) = error("not on this route")
                override fun createPurchaseConfirmIntent(context: Context, pushMessage: PushTarget, urlScheme: DeepLink) =
                    error("not on this route")
            },
            object : OwnerIntents {
                override fun createOwnerIntent(context: Context, feedOwnerCode: String, nextTransition: NavigationTarget) =
                    error("not on this route")
                override fun createOwnerSettingsIntent(context: Context, feedOwnerCode: String, stockCode: String) =
                    error("not on this route")
            })
        ScreenGraphApp.screenGraph = java.util.function.Function { _ ->
            object : ActivityComponent, GeneratedComponent, LoginActivityComponent, SignUpActivityComponent,
                DefaultViewModelFactories.ActivityEntryPoint {
                override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
                    ScreenGraphApp.viewModelFactories(mapOf(SignUpViewModel::class.java to javax.inject.Provider<androidx.lifecycle.ViewModel> { SignUpViewModel(shared, session) }))

                override fun inject(activity: LoginActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    LoginActivityInjector.injectPresenter(activity, object : LoginViewModel.AssistedFactory {
                        override fun create(type: LoginType) = LoginViewModel(shared, session, type)
                    })
                    LoginActivityInjector.injectViewModelFactory(activity, router(activity))
                }

                override fun inject(activity: SignUpActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    R7.z0_2.a(activity, router(activity))
                }
            }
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

    private fun logInWithX(): LoginActivity {
        val intent = LoginActivity.createLoginIntent(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().apply { onTwitterResult(xAccount) }
    }

    @Test
    fun anXAccountSignsUpAndThenLogsInToTheNewUsersIntro() {
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        signUp.onTwitterResult(xAccount)
        assertEquals(intro.component, await { shadowOf(signUp).nextStartedActivity }.component)

        prefs.getPreferences().edit().clear().commit()
        val login = logInWithX()
        assertEquals(intro.component, await { shadowOf(login).peekNextStartedActivity() }.component)
        assertTrue(prefs.getAccessToken().isNotEmpty())
    }

    @Test
    fun anXAccountWithNoUserShowsTheServersError() {
        logInWithX()

        val dialog = await { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals("No account is linked to this twitter account",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
