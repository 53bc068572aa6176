package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.api.AuthApi
import app.core.JsonConfig
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.GroupChatRepository
import app.account.api.NoticeRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerRepository2
import app.account.api.SessionRepository
import app.account.api.StockFetcher
import app.account2.ChatNavigator
import app.account2.NavigationHelper
import app.account2.OwnerDetailViewModel
import app.account2.PushMessageReceiverInfo
import app.account2.PushNotifier
import app.article.list.EdgeToEdgeHelper
import app.campaign.CampaignStore
import app.currency.WebSessionCookies
import app.di2.L_2
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.OwnerLorderioUpdater
import app.notice.BrowserDetailActivityInjector
import app.notice.HostChecker
import app.notice.NoticeInfoFieldSetters
import app.purchase.TargetType
import app.purchase2.MemoryStore
import app.purchase2.signedInApi
import app.purchase2.userState
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notice.MessageType
import okhttp3.MediaType.Companion.toMediaType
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

/** The browser message screen through its Hilt base, injector and assisted view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class NoticeBrowserScreenTest {

    private lateinit var server: BackendServer
    private lateinit var notices: NoticeRepository

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val application = RuntimeEnvironment.getApplication()
        val api = signedInApi()
        val user = userState(api)
        notices = NoticeRepository(api)
        val sessions = SessionRepository(
            retrofit2.Retrofit.Builder()
                .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
                .client(okhttp3.OkHttpClient.Builder().addInterceptor(app.auth2.UserAuthInterceptor(app.account.api.AppPreferences(application))).build())
                .baseUrl(app.contract.BitfanHostProvider().baseUrl())
                .build()
                .create(AuthApi::class.java)
        )
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
        val clubs = ClubRepository(api)
        val broadcasts = BroadcastRepository(api)
        val chats = GroupChatRepository(api)
        val loader = LorderioBroadcastLoader(broadcasts, clubs, lorderios)
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            OwnerDetailViewModel::class.java to Provider<ViewModel> {
                OwnerDetailViewModel(OwnerRepository2(api), broadcasts, loader, chats, StockFetcher(api), OwnerLorderioUpdater(user, lorderios))
            },
        )
        val browsers = object : NoticeInfoMessageBrowserDetailViewModel.ViewModelFactory {
            override fun create(input: NoticeInfoMessageBrowserDetailInput) =
                NoticeInfoMessageBrowserDetailViewModel(sessions, CampaignStore(), notices, HostChecker(application), input)
        }
        ScreenGraphApp.screenGraph = java.util.function.Function { activity ->
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, BrowserDetailActivityInjector {
                override fun getHiltInternalFactoryFactory() = factories(viewModels, mapOf(NoticeInfoMessageBrowserDetailViewModel::class.java to browsers))

                override fun injectBrowserDetail(screen: NoticeInfoMessageBrowserDetailActivity) {
                    ya.c_2.a(screen, EdgeToEdgeHelper(L_2()))
                    NoticeInfoFieldSetters.a(screen, WebSessionCookies())
                    NoticeInfoFieldSetters.b(screen, object : NavigationHelper {
                        override fun create(pushMessageReceiverInfo: PushMessageReceiverInfo) =
                            PushNotifier(activity as FragmentActivity, unused(), unused(), unused(), pushMessageReceiverInfo)
                    })
                    NoticeInfoFieldSetters.c(screen, ChatNavigator(screen, unused(), unused(), unused(), user))
                    NoticeInfoFieldSetters.d(screen, user)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    /** Hilt's view-model factories over a view-model graph with these view models and assisted factories. */
    private fun factories(models: Map<Class<*>, Provider<ViewModel>>, assisted: Map<Class<*>, Any>): DefaultViewModelFactories.InternalFactoryFactory {
        val graph = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap() = models
            override fun getHiltViewModelAssistedMap() = assisted
        }
        val builder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = graph
        }
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance((models.keys + assisted.keys).associateWith { true }, builder)
    }

    private inline fun <reified T> unused(): T =
        T::class.java.cast(Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> throw UnsupportedOperationException() })

    @Test
    fun aBrowserMessageLoadsItsPageAsTheAppShowsItAndMarksTheNoticesRead() {
        val unreadBefore = runBlocking { notices.fetchUnreadCount() }
        val input = NoticeInfoMessageBrowserDetailInput(
            12, "https://owner01.example.com/messages/12", "Message 12", "https://owner01.example.com",
            "#ffffff", MessageType.Message, false, 12, TargetType.fromKey("article"), "owner01",
        )
        val intent = NoticeInfoMessageBrowserDetailActivity.createIntentForInput(RuntimeEnvironment.getApplication(), input)
        val screen = Robolectric.buildActivity(NoticeInfoMessageBrowserDetailActivity::class.java, intent).setup().get()
        val web = screen.findViewById<android.webkit.WebView>(R.id.web_view)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(web).lastLoadedUrl != null) break
            Thread.sleep(25)
        }
        assertEquals("https://owner01.example.com/messages/12?layout_type=app", shadowOf(web).lastLoadedUrl)
        assertEquals("Message 12", screen.findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertTrue(runBlocking { notices.fetchUnreadCount() } < unreadBefore)
    }
}
