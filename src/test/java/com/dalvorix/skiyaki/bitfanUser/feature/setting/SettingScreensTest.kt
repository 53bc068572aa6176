package com.dalvorix.skiyaki.bitfanUser.feature.setting

import app.purchase2.MemoryStore
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.saveNotificationToken
import app.account2.NavigationHelper
import app.account2.PushNotifier
import app.intents.IntentFactory
import app.intents.VideoIntents
import app.lorderio.UserUseCase
import app.settings.AccountViewModel
import app.settings.NotificationRequester
import app.settings.SettingNotificationInjector
import app.settings.SettingNotificationTestInjector
import app.settings.SettingNotificationTestModule
import app.intents.LiveIntents
import java.lang.reflect.Proxy
import java.time.Duration
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.saveAuth
import app.article.list.EdgeToEdgeHelper
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.di2.L_2
import app.settings.PageListViewModel
import app.settings.SettingMuteInjector
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.Assert.assertFalse

/** The settings screens through their Hilt bases and injectors, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class SettingScreensTest {

    private lateinit var server: BackendServer
    private lateinit var users: UserRepository
    private lateinit var signedInApi: app.api.BitfanUserApi

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        // Crashlytics (started with the Firebase app that the screens' analytics need) ends the process on an
        // uncaught error of its own background work unless a handler is there to hand it to.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
        }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val prefs = AppPreferences(app)
        val auth = AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs)
        runBlocking {
            prefs.saveAuth(auth.loginWithToken("fan@example.com", "password123"))
            prefs.saveNotificationToken("device-token-1")
        }
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        signedInApi = api
        val scope = CoroutineScope(Dispatchers.Unconfined)
        users = UserRepository(api, scope, MemoryStore(null))
        val userUseCase = UserUseCase(OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, MemoryStore(null))), users)
        // The view model graph the Hilt factory reaches: the settings view models over the signed-in API.
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            PageListViewModel::class.java to Provider<ViewModel> { PageListViewModel(users) },
            AccountViewModel::class.java to Provider<ViewModel> { AccountViewModel(userUseCase) },
            SettingsViewModel::class.java to Provider<ViewModel> { SettingsViewModel(AuthRepository(api, AuthSettingProvider(), prefs), NotificationRequester(api), prefs) },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            // The push banner of the screen that waits for the test notification; it opens no other screen here.
            fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> throw UnsupportedOperationException() })
            val pushBanners = object : NavigationHelper {
                override fun create(pushMessageReceiverInfo: app.account2.PushMessageReceiverInfo) =
                    PushNotifier(it as FragmentActivity, none(IntentFactory::class.java), none(VideoIntents::class.java), none(LiveIntents::class.java), pushMessageReceiverInfo)
            }
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, SettingMuteInjector,
                SettingNotificationInjector, SettingNotificationTestInjector {
                override fun getHiltInternalFactoryFactory() =
                    ScreenGraphApp.viewModelFactories(viewModels)

                override fun injectSettingMuteActivity(activity: SettingMuteActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                }

                override fun injectSettingNotificationActivity(activity: SettingNotificationActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                }

                override fun injectSettingNotificationTestActivity(activity: SettingNotificationTestActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    SettingNotificationTestModule.injectNavigationHelper(activity, pushBanners)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun Activity.rowTexts(): List<String> {
        val list = findViewById<RecyclerView>(R.id.list)
        return (0 until list.childCount).flatMap { i ->
            val row = list.getChildAt(i)
            listOfNotNull(row.findViewById<TextView?>(R.id.card_subtitle_view)?.text?.toString(),
                row.findViewById<TextView?>(R.id.captionText)?.text?.toString())
        }
    }

    @Test
    fun theMuteScreenListsTheMutedUserAndUnmutingTakesThemOff() {
        runBlocking { users.updateBlockState(2, block = true) }
        val activity = Robolectric.buildActivity(SettingMuteActivity::class.java, SettingMuteActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        idleUntil { activity.rowTexts().isNotEmpty() }
        assertEquals(listOf("Owner One"), activity.rowTexts())

        val list = activity.findViewById<RecyclerView>(R.id.list)
        list.getChildAt(0).findViewById<TextView>(R.id.card_title_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.rowTexts() == listOf(activity.getString(R.string.settings_no_muted_users)) }
        assertEquals(listOf(activity.getString(R.string.settings_no_muted_users)), activity.rowTexts())
        assertTrue(server.state.table("mutes").rows.isEmpty())
    }

    @Test
    fun aMuteListThatCannotBeLoadedIsReportedAndClosesTheScreen() {
        server.stop()
        val activity = Robolectric.buildActivity(SettingMuteActivity::class.java, SettingMuteActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE) != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun turningPushOffAndSavingStoresItAndTheTestRowOpensTheTestScreen() {
        val activity = Robolectric.buildActivity(SettingNotificationActivity::class.java, SettingNotificationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val toggle = activity.findViewById<SwitchCompat>(R.id.toggle_switch)
        val save = activity.findViewById<View>(R.id.value_view)
        idleUntil { toggle.isChecked }
        assertTrue(toggle.isChecked)
        assertFalse(save.isEnabled)

        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(save.isEnabled)
        save.performClick()
        idleUntil { !server.state.table("users").byId(1)!!.bool("enable_bitfanuser_push") && !save.isEnabled }
        assertFalse(server.state.table("users").byId(1)!!.bool("enable_bitfanuser_push"))
        assertFalse(save.isEnabled)

        activity.findViewById<View>(R.id.info_row).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SettingNotificationTestActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("bitfanSetting", true))
    }

    @Test
    fun turningPushOnWhileTheDeviceBlocksNotificationsRevertsTheSwitchAndOffersTheSystemSettings() {
        server.state.table("users").byId(1)!!["enable_bitfanuser_push"] = false
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = Robolectric.buildActivity(SettingNotificationActivity::class.java, SettingNotificationActivity.createIntent(app)).setup().get()
        val toggle = activity.findViewById<SwitchCompat>(R.id.toggle_switch)
        // The saved setting (off) has come in once the loading dialog is gone.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true }

        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(toggle.isChecked)
        assertFalse(activity.findViewById<View>(R.id.value_view).isEnabled)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun theTestScreenChecksEachStepAndSendsTheTestNotificationToTheDevice() {
        // The device's token, registered as the app's start does.
        runBlocking { AuthRepository(signedInApi, AuthSettingProvider(), AppPreferences(RuntimeEnvironment.getApplication())).registerPushToken("device-token-1") }
        val intent = SettingNotificationTestActivity.createIntent(RuntimeEnvironment.getApplication(), true)
        val activity = Robolectric.buildActivity(SettingNotificationTestActivity::class.java, intent).setup().get()
        val button = activity.findViewById<Button>(R.id.test_button)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (button.isEnabled) break
            Thread.sleep(25)
        }
        assertEquals(activity.getString(R.string.settings_test_again), button.text.toString())
        assertEquals("device-token-1", server.state.table("push_tests").rows.single().string("token"))
        for (id in listOf(R.id.bitfan_setting_error_message, R.id.device_setting_error_message, R.id.token_register_error_message, R.id.notification_test_error_message)) {
            assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        }
    }
}
