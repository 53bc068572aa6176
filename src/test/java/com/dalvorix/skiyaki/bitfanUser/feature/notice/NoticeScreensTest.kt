package com.dalvorix.skiyaki.bitfanUser.feature.notice

import app.purchase2.MemoryStore
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.NoticeRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.OwnerNoticeFetcher
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.saveAuth
import app.article.list.EdgeToEdgeHelper
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.di2.L_2
import app.notice.NoticeDetailActivityInjector
import app.notice.NoticeDetailFieldSetters
import app.notice.NoticeDetailViewModel
import app.notice.NoticeNewsDetailInjector
import app.notice.NoticeNewsFieldSetters
import app.notice.NoticeNewsViewModel
import app.notice.NoticeBrowserInjector
import app.notice.NoticeDetailFragmentInjector
import app.notice.NoticeInfoViewModel
import app.notice.NoticeListFragmentInjector
import app.notice.NoticeListViewModel
import app.article.ArticleAction
import app.intents.GroupChatIntents
import app.intents.IntentFactory
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.components.FragmentComponent
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import app.intents.OwnerIntents
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import androidx.datastore.core.DataStore
import notice.NoticeType2
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import menu.MenuDialogFragment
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
    private lateinit var signedInApi: app.api.BitfanUserApi

    companion object {
        /** The view models of the notice pages, over the signed-in API. */
        var pageViewModels: Map<Class<*>, Provider<ViewModel>> = emptyMap()
    }

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        // The screen logs its view to analytics, as the app does once its start has set up Firebase.
        // (Crashlytics ends the JVM on Firebase's own uncaught background errors unless a handler was set first.)
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
        }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val prefs = AppPreferences(app)
        runBlocking {
            prefs.saveAuth(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("fan@example.com", "password123"))
        }
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        signedInApi = api
        pageViewModels = mapOf(
            NoticeInfoViewModel::class.java to Provider<ViewModel> { NoticeInfoViewModel(NoticeRepository(api)) },
            NoticeListViewModel::class.java to Provider<ViewModel> { NoticeListViewModel(NoticeRepository(api)) },
        )
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val users = UserRepository(api, scope, MemoryStore(null))
        val userState = OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, MemoryStore(null)))
        // The owner screens are not in the build yet; the message screen opens none here.
        val owners = object : OwnerIntents {
            override fun createOwnerIntent(context: android.content.Context, feedOwnerCode: String, nextTransition: app.article2.NavigationTarget) = throw UnsupportedOperationException()
            override fun createOwnerSettingsIntent(context: android.content.Context, feedOwnerCode: String, stockCode: String) = throw UnsupportedOperationException()
        }
        // The view model graph the Hilt factory reaches: the notice view models over the signed-in API.
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            NoticeNewsViewModel::class.java to Provider<ViewModel> { NoticeNewsViewModel(NoticeRepository(api), OwnerNoticeFetcher(api)) },
            NoticeDetailViewModel::class.java to Provider<ViewModel> { NoticeDetailViewModel(NoticeRepository(api)) },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, NoticeNewsDetailInjector,
                NoticeDetailActivityInjector {
                override fun getHiltInternalFactoryFactory() =
                    ScreenGraphApp.viewModelFactories(viewModels)

                override fun injectNewsDetail(activity: NoticeNewsDetailActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    NoticeNewsFieldSetters.a(activity, BitfanHostProvider())
                }

                override fun injectDetail(activity: NoticeInfoMessageDetailActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    NoticeDetailFieldSetters.a(activity, owners)
                    NoticeDetailFieldSetters.b(activity, userState)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    /** An activity that hosts a notice page, with a fragment graph that injects it as the app's graph does. */
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = PageGraph()
    }

    class PageGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        NoticeDetailFragmentInjector, NoticeListFragmentInjector, NoticeBrowserInjector {
        override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(pageViewModels)
        override fun injectDetailComponent(fragment: NoticeTabsFragment) {}
        override fun injectBrowserDetail(screen: NewsFieldSetters) {}
        override fun injectList(fragment: NoticeListFragment) {
            // The article and group chat screens are other parts'; their rows open a bare intent here.
            app.notice.NewsFieldSetters.a(fragment, object : IntentFactory {
                override fun createIntent(context: Context, articleId: Long, initTab: ArticleAction) = Intent("article")
            })
            app.notice.NewsFieldSetters.b(fragment, object : GroupChatIntents {
                override fun createGroupChatListIntent(context: Context, isReject: Boolean) = Intent("chats")
                override fun createGroupChatSettingListIntent(context: Context, isReject: Boolean) = Intent("chats")
                override fun createGroupChatIntent(context: Context, groupChatKey: app.groupchat2.GroupChatKey, groupChatId: Long?) = Intent("chat")
            })
        }
    }

    @Test
    fun theNoticeTabListsTheNoticesMarksThemReadAndOpensABrowserMessage() {
        val unread = { runBlocking { NoticeRepository(signedInApi).fetchUnreadCount() } }
        assertEquals(22, unread())
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NoticeTabsFragment.create()).commitNow()
        val list = { host.findViewById<RecyclerView>(R.id.notice_list) }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list()?.adapter?.itemCount ?: 0) > 1) break
            Thread.sleep(50)
        }
        // The first page (20 notices, each with its divider) is listed and read; the second page's 3 unread stay.
        assertEquals(40, list().adapter!!.itemCount)
        assertEquals(3, unread())

        val rows = list()
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 20000)
        val opened = (0 until rows.childCount).firstNotNullOfOrNull { index ->
            rows.getChildAt(index).performClick()
            shadowOf(host).nextStartedActivity?.takeIf { it.component?.className == NoticeInfoMessageBrowserDetailActivity::class.java.name }
        }
        val input = opened!!.getParcelableExtra("input", NoticeInfoMessageBrowserDetailInput::class.java)!!
        assertTrue(input.contentUrl.startsWith("https://owner01.example.com/messages/"))
    }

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

    @Test
    fun openingABirthdayMessageShowsItsOwnerAndTheUsersHandleAndMarksItRead() {
        val intent = NoticeInfoMessageDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 5, NoticeType2.Birthday, true)
        val activity = Robolectric.buildActivity(NoticeInfoMessageDetailActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (title.text.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals("Message 5", title.text.toString())
        assertEquals("Owner One", activity.findViewById<TextView>(R.id.owner_name).text.toString())
        val userName = activity.findViewById<TextView>(R.id.user_name)
        assertEquals(View.VISIBLE, userName.visibility)
        assertTrue(userName.text.startsWith("@"))
        assertTrue(server.state.table("notification_messages").byId(5)!!.bool("already_read"))
    }

    @Test
    fun theMessageMenuBrowsesTheMessagesPage() {
        val intent = NoticeInfoMessageDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 2, NoticeType2.Message, true)
        val activity = Robolectric.buildActivity(NoticeInfoMessageDetailActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (title.text.isNotEmpty()) break
            Thread.sleep(50)
        }
        activity.findViewById<View>(R.id.menu_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<MenuDialogFragment>().single()
        val cells = app.article.databinding.CardListBinding.bind(menu.requireView()).itemListContainer
        assertEquals(1, cells.childCount)
        cells.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://owner01.example.com/messages/2", shadowOf(activity).nextStartedActivity.dataString)
    }
}
