package com.dalvorix.skiyaki.bitfanUser.feature.mypage

import app.purchase2.MemoryStore
import android.content.Context
import android.net.ConnectivityManager
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.SnsLinkFetcher
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.saveAuth
import app.article.list.EdgeToEdgeHelper
import app.auth2.UserAuthInterceptor
import app.binding2.EditFormBinding
import app.contract.AuthSettingProvider
import app.contract.FlavorProvider
import app.di2.L_2
import app.lorderio.UserUseCase
import app.userprofile.UserProfileViewModel
import backend.BackendServer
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
import app.account.api.MultiAccountSettingRepository
import multiaccount.MultiAccountSettingService
import multiaccount.UpdateAccountSettingUseCase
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
import userprofile.SettingProfileActivityInjector
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

/** The profile editor through its Hilt base and injector, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class SettingProfileScreenTest {

    private lateinit var server: BackendServer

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
        runBlocking { prefs.saveAuth(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("fan@example.com", "password123")) }
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val users = UserRepository(api, scope, MemoryStore(null))
        val state = OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, MemoryStore(null)))
        val accounts = UpdateAccountSettingUseCase(MultiAccountSettingService(prefs, state, MultiAccountSettingRepository(prefs, FlavorProvider()), FlavorProvider()))
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            UserProfileViewModel::class.java to Provider<ViewModel> { UserProfileViewModel(UserUseCase(state, users), SnsLinkFetcher(api), accounts) },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, SettingProfileActivityInjector {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                override fun injectSettingProfileActivity(activity: SettingProfileActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theProfileEditorSavesANewNickname() {
        val controller = Robolectric.buildActivity(SettingProfileActivity::class.java).setup()
        val screen = controller.get()
        val form = EditFormBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val nickname = form.inputField
        val save = form.actionText
        await { nickname.text.toString() == "Fan One" }
        // The unchanged nickname cannot be saved; a changed one can.
        assertTrue(!save.isEnabled)
        nickname.setText("Fan Renamed")
        assertTrue(save.isEnabled)

        save.performClick()
        await { server.state.table("users").byId(1)!!.string("nickname") == "Fan Renamed" }
        await { screen.isFinishing }
        assertEquals("Fan Renamed", server.state.table("users").byId(1)!!.string("nickname"))
    }
}
