package com.dalvorix.skiyaki.bitfanUser.feature.splash

import app.purchase2.MemoryStore
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.BroadcastRepository
import app.account.api.CampaignSource
import app.account.api.ClubRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.OwnerRepository2
import app.account.api.RemoteConfigManager
import app.account.api.RemoteConfigSettings
import app.account.api.ServerDateFetcher
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.isLoggedIn
import app.account.api.saveAuth
import app.auth.result.Auth
import app.common.res.StringRes
import app.account2.FeedOwnerViewModel
import app.auth2.UserAuthInterceptor
import app.account2.HomeRouter
import app.article2.NavigationTarget
import app.campaign.CampaignStore
import app.contract.AuthSettingProvider
import app.core.LogoutHandler
import app.core.SessionManager
import app.currency.WebSessionCookies
import app.deeplink.DeepLink
import app.intents.OwnerIntents
import app.intents.PurchaseIntents
import app.lorderio.CampaignSyncUseCase
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.SessionUseCase
import app.lorderio.SharedInfoLoader
import app.lorderio.UserUseCase
import app.notification.PushTarget
import app.purchase2.crashReporter
import app.startup.SplashActivityComponent
import app.startup.StartupViewModel
import app.time.ClockHolder
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserActivity
import com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserIntentFactory
import com.dalvorix.skiyaki.bitfanUser.feature.login.AuthIntentFactory
import com.dalvorix.skiyaki.bitfanUser.feature.login.ResetPasswordActivity
import com.dalvorix.skiyaki.bitfanUser.ui.other.TopIntentProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import javax.inject.Provider

/**
 * The splash screen through its base and injector, against the backend stand-in: a signed-out start
 * refreshes the remote config and goes to the top screen, a password reset link to the reset screen, the mailed
 * activation link signs the new user in and goes on to the profile form; a required
 * update and a signed-in start with no connection stop on their dialogs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class SplashStartTest {

    private lateinit var server: BackendServer
    private lateinit var prefs: AppPreferences
    private lateinit var updates: FakeAppUpdateManager
    private lateinit var auth: AuthRepository

    private val top = Intent().setClassName("com.dalvorix.skiyaki.bitfanUser", "com.dalvorix.skiyaki.bitfanUser.ui.other.TopActivity")

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        prefs = AppPreferences(app)
        // Signed in calls carry the stored tokens, as the app's network module signs them.
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        updates = FakeAppUpdateManager(app)
        val users = UserRepository(api, scope, MemoryStore(null))
        val owners = OwnerLorderioRepository(api, scope, MemoryStore(null))
        val state = OwnerLorderioState(scope, users, owners)
        auth = AuthRepository(api, AuthSettingProvider(), prefs)
        val models: Map<Class<*>, Provider<ViewModel>> = mapOf(
            StartupViewModel::class.java to Provider {
                StartupViewModel(
                    SharedInfoLoader(
                        UserUseCase(state, users),
                        CampaignSyncUseCase(CampaignSource(api), ServerDateFetcher(api), CampaignStore(), ClockHolder()),
                    ),
                    auth, RemoteConfigManager(RemoteConfigSettings(0)).also { it.initRemoteConfig() },
                    updates, prefs, crashReporter(api),
                )
            },
            FeedOwnerViewModel::class.java to Provider {
                FeedOwnerViewModel(OwnerRepository2(api), LorderioBroadcastLoader(BroadcastRepository(api), ClubRepository(api), owners))
            },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function { activity ->
            object : ActivityComponent, GeneratedComponent, SplashActivityComponent, DefaultViewModelFactories.ActivityEntryPoint {
                override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
                    ScreenGraphApp.viewModelFactories(models)

                override fun injectSplashActivity(target: SplashActivity) {
                    target.prefs = prefs
                    target.loginManager = SessionManager(SessionUseCase(auth, prefs), UserUseCase(state, users), state, prefs,
                        LogoutHandler(prefs, state, WebSessionCookies()))
                    target.loginDirections = AuthIntentFactory()
                    target.launchIntroActivityManager = HomeRouter(target, state,
                        TopIntentProvider(),
                        CreateUserIntentFactory(),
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
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSignedOutStartGoesToTheTopScreen() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var started: Intent? = null
        // The remote config comes from the stand-in on other threads; the screen routes on the main looper.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).peekNextStartedActivity()
            if (started != null) break
            Thread.sleep(50)
        }
        assertEquals(top.component, started?.component)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUpdateTheStoreOffersAboveTheMinimumVersionStopsOnTheUpdateDialog() {
        server.state.table("remote_config").find { it.string("key") == "bitfanUser_android_version" }!!["value"] = "6.0.0"
        updates.setUpdateAvailable(2)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(activity.getString(StringRes.infoDialogMessage), shownDialogMessage())
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun aSignedInStartWithNoConnectionStopsOnTheOfflineDialog() {
        prefs.saveAuth(Auth("access", "refresh", "id"))
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(activity.getString(StringRes.titled_ok_dialog_message), shownDialogMessage())
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun theMailedActivationLinkSignsTheNewUserInAndGoesOnToTheProfileForm() {
        runBlocking { auth.loadUser("new@example.com", "longpassword") }
        val token = server.state.table("mails").rows.last { it.string("kind") == "confirmation" }.string("token")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("bitfan://bitfan_activate?confirmation_token=$token"))
        val activity = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        await("the next screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CreateUserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(prefs.isLoggedIn())
    }

    @Test
    fun aPasswordResetLinkOpensTheResetScreenWithItsToken() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("bitfan://reset_password_token?reset_password_token=xyz"))
        val activity = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        await("the next screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ResetPasswordActivity::class.java.name, started.component?.className)
        assertEquals("xyz", started.getStringExtra("resetPasswordToken"))
    }

    private fun shownDialogMessage(): String? {
        await("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text?.toString()
    }
}
