package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.InstagramRepository
import app.account.api.OwnerApiRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.SnsUserClient
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.saveAuth
import app.account2.InstagramAuthViewModel
import app.account2.LorderioSettingsViewModel
import app.account2.YoutubeAuthViewModel
import app.article.list.EdgeToEdgeHelper
import app.article3.OwnerSnsLinksViewModel
import app.article3.SnsLinkInjector
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.contract.InstagramSettingProvider
import app.contract.YoutubeSettingProvider
import app.core.YoutubeAuthFlow
import app.di2.L_2
import app.di2.NetworkModule
import app.purchase2.MemoryStore
import app.youtube.AccessToken2
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.InstagramWebAuthViewModel
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The owner's SNS link screen, through its Hilt base and injector, against the backend and Instagram stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class SnsLinkScreenTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        val appInfo = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
        appInfo.metaData = (appInfo.metaData ?: android.os.Bundle()).apply { putBoolean("firebase_sessions_enabled", false) }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val prefs = AppPreferences(app)
        runBlocking {
            prefs.saveAuth(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("owner@example.com", "password123"))
        }
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
        val userState = OwnerLorderioState(scope, UserRepository(api, scope, MemoryStore(null)), lorderios)
        val instagram = NetworkModule.Providers.instagramRetrofitBuilder(OkHttpClient(), NetworkModule.Providers.provideJson())
        val instagramRepository = InstagramRepository(
            NetworkModule.Providers.provideInstagramApi(instagram, InstagramSettingProvider()),
            NetworkModule.Providers.provideInstagramEndpointApi(instagram, InstagramSettingProvider()),
            InstagramSettingProvider(),
        )
        val youtubeApi = NetworkModule.Providers.provideYoutubeApi(
            NetworkModule.Providers.youtubeRetrofitBuilder(OkHttpClient(), NetworkModule.Providers.provideJson()), YoutubeSettingProvider())
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            InstagramWebAuthViewModel::class.java to Provider<ViewModel> { InstagramWebAuthViewModel() },
            OwnerSnsLinksViewModel::class.java to Provider<ViewModel> { OwnerSnsLinksViewModel(lorderios) },
            LorderioSettingsViewModel::class.java to Provider<ViewModel> { LorderioSettingsViewModel(lorderios, OwnerApiRepository(api)) },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function { activity ->
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, SnsLinkInjector {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                override fun injectSnsLink(target: SnsLinkActivity) {
                    ya.c_2.a(target, EdgeToEdgeHelper(L_2()))
                    Z7.F3_2.b(target, userState)
                    Z7.F3_2.a(target, InstagramAuthViewModel(instagramRepository))
                    Z7.F3_2.c(target, YoutubeAuthViewModel(YoutubeAuthFlow(target, YoutubeSettingProvider()), SnsUserClient(youtubeApi), AccessToken2()))
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) break
            Thread.sleep(20)
        }
    }

    private fun SnsLinkActivity.handle(id: Int) = findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun SnsLinkActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun anInstagramSignInLinksTheAccountAndAConfirmedTapUnlinksYoutube() {
        val owner = server.state.table("users").find { it.string("email") == "owner@example.com" }!!.long("id")
        server.state.table("owner_connections").insert("user_id" to owner, "provider" to "google", "screen_name" to "Owner One Channel")
        val account = server.state.table("instagram_accounts").insert("username" to "owner.insta")
        server.state.table("instagram_codes").insert("code" to "code-1", "account_id" to account.long("id"))

        val activity = Robolectric.buildActivity(SnsLinkActivity::class.java, SnsLinkActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        idleUntil { activity.handle(R.id.youtubeKeyword) != null }
        assertEquals("@Owner One Channel", activity.handle(R.id.youtubeKeyword))
        assertEquals(R.drawable.sns_link_youtube_on, activity.icon(R.id.youtubeImage))
        assertNull(activity.handle(R.id.instagramKeyword))
        assertEquals(R.drawable.sns_link_instagram_off, activity.icon(R.id.instagramImage))

        // Instagram's sign-in page hands its code to the screen's code view model (what InstagramLoginFragment does on the redirect).
        ViewModelProvider(activity)[InstagramWebAuthViewModel::class.java].submitCode("code-1")
        idleUntil { activity.handle(R.id.instagramKeyword) != null }
        assertEquals("@owner.insta", activity.handle(R.id.instagramKeyword))
        assertEquals(R.drawable.sns_link_instagram_on, activity.icon(R.id.instagramImage))

        activity.findViewById<View>(R.id.youtubeLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.handle(R.id.youtubeKeyword) == null }
        assertNull(activity.handle(R.id.youtubeKeyword))
        assertEquals(R.drawable.sns_link_youtube_off, activity.icon(R.id.youtubeImage))
        assertEquals(listOf("instagram"), server.state.table("owner_connections").filter { it.long("user_id") == owner }.map { it.string("provider") })
    }
}
