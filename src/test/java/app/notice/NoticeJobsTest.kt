package app.notice

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.NoticeRepository
import app.account.api.OwnerNoticeFetcher
import app.account.api.saveAuth
import app.api.BitfanUserApi
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import notice.NoticeNewsType
import notice.NoticeType
import notice.NoticeType2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.api.AuthApi
import app.campaign.CampaignStore
import app.account.api.SessionRepository
import app.purchase.TargetType
import app.viewmodel.UiStateValue
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailInput
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailViewModel
import com.dalvorix.skiyaki.bitfanUser.feature.notice.WebViewAction
import notice.MessageType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The notice jobs (notice list with paging and read marks, the message tab, unread count, news,
 * messages) through the app's view models and repositories against the backend stand-in, signed
 * in as the seed's fan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeJobsTest {
    private lateinit var server: BackendServer
    private lateinit var repository: NoticeRepository
    private lateinit var api: BitfanUserApi
    private lateinit var authed: OkHttpClient

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        fun retrofit(client: OkHttpClient) = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(client)
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
            .create(BitfanUserApi::class.java)
        runBlocking {
            prefs.saveAuth(
                AuthRepository(retrofit(OkHttpClient()), AuthSettingProvider(), prefs)
                    .loginWithToken("fan@example.com", "password123")
            )
        }
        authed = OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build()
        api = retrofit(authed)
        repository = NoticeRepository(api)
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> LiveData<T>.await(until: (T) -> Boolean = { true }): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { if (until(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun noticeListPagesOnScrollAndListingMarksReadWhichTheUnreadCountFollows() {
        val before = runBlocking { repository.fetchUnreadCount() }
        assertEquals(22, before)

        val viewModel = NoticeInfoViewModel(repository)
        viewModel.loadNotices(NoticeType.All)
        val (first, meta) = viewModel.itemsState.await()
        assertEquals(20, first.size)
        assertEquals(2, meta.nextPage)

        viewModel.loadNotices(NoticeType.All, meta.nextPage)
        val (all, lastMeta) = viewModel.itemsState.await { it.first.size > 20 }
        assertEquals(25, all.size)
        assertFalse(lastMeta.hasNextPage())
        assertEquals(0, runBlocking { repository.fetchUnreadCount() })
    }

    @Test
    fun messageTabListsOnlyMessages() {
        val viewModel = NoticeInfoViewModel(repository)
        viewModel.resetNotices(NoticeType.Message)
        val (items, _) = viewModel.itemsState.await()
        assertTrue(items.isNotEmpty())
        assertTrue(items.all { it.type == NoticeType2.Message || it.type == NoticeType2.MessageTip || it.type == NoticeType2.Birthday })
        assertTrue(items.filter { it.type == NoticeType2.Message }.all { it.directMessageInfo!!.hasContentUrl })
    }

    @Test
    fun newsListAndOpeningANewsItemMarksItRead() {
        val list = NoticeListViewModel(repository)
        list.load()
        val (news, _) = list.listState.await()
        assertEquals(listOf("Maintenance on 12/20", "Welcome to bitfan"), news.map { it.title })
        assertFalse(news[0].alreadyRead)

        val detail = NoticeNewsViewModel(repository, OwnerNoticeFetcher(api))
        detail.loadNews(news[0].id, NoticeNewsType.NoticeNews)
        assertEquals("Maintenance on 12/20", detail.newsState.await().title)
        assertTrue(runBlocking { repository.fetchNewsBatch(null) }.first[0].alreadyRead)

        detail.loadNews(1, NoticeNewsType.SystemNotice)
        assertEquals("Live on Friday", detail.newsState.await { it.title != "Maintenance on 12/20" }.title)
    }

    @Test
    fun openingAMessageShowsItsOwnerAndBody() {
        val viewModel = NoticeDetailViewModel(repository)
        viewModel.loadNotice(5, NoticeType2.Birthday, true)
        val message = viewModel.primaryState.await()
        assertEquals("Message 5", message.title)
        assertEquals("Owner One", message.owner.name)
        assertTrue(server.state.table("notification_messages").byId(5)!!.bool("already_read"))
    }

    @Test
    fun criticalAndSpecialNoticesComeWithTheirText() = runBlocking {
        val fetcher = OwnerNoticeFetcher(api)
        val critical = fetcher.fetchSystemCriticalNotice()
        assertTrue(critical.isCritical)
        assertEquals("<p>The service stops from 2:00 to 4:00.</p>", critical.notice!!.text)
        assertEquals("Live on Friday", fetcher.fetchOwnerSpecialNoticeLatest().notice!!.title)
    }

    @Test
    fun unknownNoticeTypesReadAsNoneAndShowNoOwnerIcon() {
        assertEquals(NoticeType2.Message, NoticeType2.fromKey("DirectMessage"))
        assertEquals(null, NoticeType2.fromKey("SomethingNew"))
        assertFalse(NoticeType2.None.hasOwnerIcon())
        assertTrue(NoticeType2.GroupChatTip.hasOwnerIcon())
    }

    @Test
    fun browserMessageLoadsItsPageOnceTheSessionIsSetAndOpensLinksByTheirMode() {
        val sessions = SessionRepository(
            Retrofit.Builder()
                .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
                .client(authed)
                .baseUrl(BitfanHostProvider().baseUrl())
                .build()
                .create(AuthApi::class.java)
        )
        val input = NoticeInfoMessageBrowserDetailInput(
            12, "https://owner01.example.com/messages/12", "Message 12", "https://owner01.example.com",
            "#ffffff", MessageType.Message, false, 12, TargetType.fromKey("article"), "owner01",
        )
        val viewModel = NoticeInfoMessageBrowserDetailViewModel(
            sessions, CampaignStore(), repository, HostChecker(RuntimeEnvironment.getApplication()), input,
        )
        val unreadBefore = runBlocking { repository.fetchUnreadCount() }

        viewModel.refresh()
        val action = (viewModel.navigationChannel.await() as UiStateValue).peekContent()
        assertEquals(WebViewAction.Load("https://owner01.example.com/messages/12", true), action)
        assertTrue(runBlocking { repository.fetchUnreadCount() } < unreadBefore)

        assertEquals(BrowserOpenMode.WebView, viewModel.resolveBrowserTarget("https://owner01.example.com/page"))
        assertEquals(BrowserOpenMode.ChromeTab, viewModel.resolveBrowserTarget("https://elsewhere.test/page"))
        assertEquals(BrowserOpenMode.ChromeTab, viewModel.resolveBrowserTarget("https://owner01.example.com/p?appRender=internal"))
        assertEquals(BrowserOpenMode.ExternalBrowser, viewModel.resolveBrowserTarget("https://owner01.example.com/p?appRender=external"))
    }
}
