package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.NoticeRepository
import app.account.api.OwnerNoticeFetcher
import app.account.api.bitfanUserApi
import app.account.api.saveAuth
import app.article.list.EdgeToEdgeHelper
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.di2.L_2
import app.notice.NoticeNewsDetailInjector
import app.notice.NoticeNewsFieldSetters
import app.notice.NoticeNewsViewModel
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.google.firebase.FirebaseApp
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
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

/** The notice screens through their Hilt bases and injectors, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class NoticeScreensTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        // The screen logs its view to analytics, as the app does once its start has set up Firebase.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val prefs = AppPreferences(app)
        runBlocking {
            prefs.saveAuth(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("fan@example.com", "password123"))
        }
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        // The view model graph the Hilt factory reaches: the news view model over the signed-in API.
        val viewModels = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                mapOf(NoticeNewsViewModel::class.java to Provider<ViewModel> { NoticeNewsViewModel(NoticeRepository(api), OwnerNoticeFetcher(api)) })

            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
        val builder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = viewModels
        }
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, NoticeNewsDetailInjector {
                override fun getHiltInternalFactoryFactory() =
                    DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapOf(NoticeNewsViewModel::class.java to true), builder)

                override fun injectNewsDetail(activity: NoticeNewsDetailActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    NoticeNewsFieldSetters.a(activity, BitfanHostProvider())
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun openingANewsItemShowsItAndMarksItRead() {
        val intent = NoticeNewsDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 2)
        val activity = Robolectric.buildActivity(NoticeNewsDetailActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (title.text.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals("Maintenance on 12/20", title.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.date).text.isNotEmpty())
        assertTrue(server.state.table("system_notification_reads").rows.any { it.long("news_id") == 2L })
    }
}
