package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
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
import app.account.api.hasMultiAccountSetting
import app.account.api.isLoggedIn
import app.account.api.saveAuth
import app.article.list.EdgeToEdgeHelper
import app.auth2.OtherAccountAuthInterceptor
import app.auth2.UserAuthInterceptor
import app.common.res.StringRes
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.contract.FlavorProvider
import app.core.AuthStore
import app.core.LanguagePreferences
import app.core.LogoutHandler
import app.core.SessionManager
import app.currency.WebSessionCookies
import app.di2.L_2
import app.di2.NetworkModule
import app.lorderio.OtherAccountAuthUseCase
import app.lorderio.OtherAccountLoginWithoutRollback
import app.lorderio.SessionUseCase
import app.lorderio.TokenSyncUseCase
import app.lorderio.UserUseCase
import app.multiaccount.ui.LogoutDialogFragment
import app.multiaccount.ui.MultiAccountSwitchedUserManager
import app.purchase2.MemoryStore
import app.settings.SettingActivityBinder
import app.settings.SettingActivityCallback
import app.settings.SettingScreenBinder
import app.settings.SettingScreenCallback
import app.settings.UserSettingsViewModel
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroIntentFactory
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashIntentFactory
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import multiaccount.MultiAccountSettingAccessor
import multiaccount.MultiAccountSettingService
import multiaccount.RegisterAccountUseCase
import multiaccount.SwitchAccountUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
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
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

/** Logging out from the settings screen (SettingActivity with its top list), through their Hilt bases, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class SettingLogoutScreenTest {

    private lateinit var server: BackendServer
    private lateinit var prefs: AppPreferences
    private lateinit var service: MultiAccountSettingService
    private lateinit var fan: MultiAccountUser

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
        }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        prefs = AppPreferences(app)
        val auth = runBlocking { AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("fan@example.com", "password123") }
        prefs.saveAuth(auth)
        fan = MultiAccountUser(1, "Fan One", "", auth)
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        val authRepository = AuthRepository(api, AuthSettingProvider(), prefs)
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val users = UserRepository(api, scope, MemoryStore(null))
        val state = OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, MemoryStore(null)))
        val userUseCase = UserUseCase(state, users)
        service = MultiAccountSettingService(prefs, state, MultiAccountSettingRepository(prefs, FlavorProvider()), FlavorProvider())
        val store = AuthStore()
        val sessionApi = NetworkModule.Providers.provideSessionApi(
            NetworkModule.Providers.sessionRetrofitBuilder(
                NetworkModule.Providers.headerClientBuilder(OtherAccountAuthInterceptor(store, prefs)).build(), NetworkModule.Providers.provideJson()
            ),
            BitfanHostProvider()
        )
        val purger = LogoutHandler(prefs, state, WebSessionCookies())
        val tokens = SwitchAccountUseCase(userUseCase, purger, authRepository, prefs, TokenSyncUseCase(PushTokenFetcher(), prefs, authRepository))
        val logout = RegisterAccountUseCase(
            authRepository, prefs, OtherAccountLoginWithoutRollback(store, OtherAccountAuthUseCase(sessionApi, store, AuthSettingProvider())), service, tokens
        )
        val switched = MultiAccountSwitchedUserManager()
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            UserSettingsViewModel::class.java to Provider<ViewModel> { UserSettingsViewModel(userUseCase, switched, logout) },
            UserSettingViewModel::class.java to Provider<ViewModel> { UserSettingViewModel(userUseCase, MultiAccountSettingAccessor(service), switched) },
        )
        val fragments = object : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, SettingScreenCallback {
            override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

            override fun bindScreen(screen: SettingTopFragment) {
                SettingScreenBinder.setScreenStore(screen, state)
                SettingScreenBinder.setScreenHandler(screen, SplashIntentFactory())
                SettingScreenBinder.setLoader(screen, GalvaTroIntentFactory())
                SettingScreenBinder.setRepository(screen, LanguagePreferences(prefs))
            }
        }
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
                FragmentComponentManager.FragmentComponentBuilderEntryPoint, SettingActivityCallback {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                    override fun fragment(fragment: Fragment) = this
                    override fun build(): FragmentComponent = fragments
                }

                override fun bindActivity(activity: SettingActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    SettingActivityBinder.setStore(activity, state)
                    SettingActivityBinder.setPresenter(activity, SessionManager(SessionUseCase(authRepository, prefs), userUseCase, state, prefs, purger))
                    SettingActivityBinder.setDialogHandler(activity, SplashIntentFactory())
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the settings screen and taps its log-out row once the user has loaded. */
    private fun tapLogout(): SettingActivity = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also(::tapLogoutRow)

    private fun tapLogoutRow(screen: SettingActivity) {
        val list = screen.findViewById<RecyclerView>(R.id.setting_top_list)
        val logout = screen.getString(StringRes.logout)
        fun row(): View? {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                val view = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
                if (view.findViewById<TextView?>(R.id.settings_header_label)?.text == logout) return view
            }
            return null
        }
        await { screen.supportFragmentManager.fragments.any { it is SettingTopFragment && it.isResumed } }
        await { row() != null }
        row()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSingleAccountLogsOutAfterTheConfirmation() {
        tapLogout()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { !prefs.isLoggedIn() }
    }

    @Test
    fun withSeveralAccountsTheLogoutDialogAsksFirst() {
        service.saveSetting(MultiAccount.create(fan, isDevelop = false).apply { addUser(MultiAccountUser(2, "Other", "", fan.auth)) })
        val screen = tapLogout()
        fun dialog() = screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<LogoutDialogFragment>().firstOrNull()
        await { dialog()?.dialog?.isShowing == true }
        // Cancelling keeps the session; the main account's log-out (with others signed in) shows the caution.
        assertTrue(dialog()!!.dialog!!.findViewById<View>(R.id.logout_caution_text).visibility == View.VISIBLE)
        dialog()!!.dialog!!.findViewById<View>(R.id.logout_cancel_button).performClick()
        await { dialog() == null }
        assertTrue(prefs.isLoggedIn())

        tapLogoutRow(screen)
        await { dialog()?.dialog?.isShowing == true }
        dialog()!!.dialog!!.findViewById<View>(R.id.logout_button).performClick()
        await { !prefs.isLoggedIn() }
        assertFalse(prefs.hasMultiAccountSetting())
    }
}
