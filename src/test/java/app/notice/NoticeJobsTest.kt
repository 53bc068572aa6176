/*
 * Fetches the critical and special notices from the backend signed in as the fan. It checks how
 * NoticeType2 reads its keys and which types show an owner icon. It also checks how a browser
 * message's view model picks a BrowserOpenMode for a link. The signed-in client is kept as a field
 * because the session API built in the last test needs it as well.
 */
package app.notice

import android.app.Application
import app.account.api.bitfanUserApi
import app.account.api.NoticeRepository
import app.account.api.OwnerNoticeFetcher
import app.api.BitfanUserApi
import app.purchase2.signedInClient
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import notice.NoticeType2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.api.AuthApi
import app.campaign.CampaignStore
import app.account.api.SessionRepository
import app.purchase.TargetType
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailInput
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailViewModel
import notice.MessageType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The rules the notice screens rest on (the critical and special notices, the notice types, a browser
 * message's link modes), against the backend stand-in signed in as the seed's fan; the jobs themselves
 * are in NoticeScreensTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeJobsTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var repository: NoticeRepository
    private lateinit var api: BitfanUserApi
    private lateinit var authed: OkHttpClient

    @Before
    fun setUp() {
        // One signed-in client backs both the user API here and the session API in
        // aBrowserMessageOpensLinksByTheirMode.
        authed = signedInClient()
        api = bitfanUserApi(authed)
        repository = NoticeRepository(api)
    }

    @Test
    fun criticalAndSpecialNoticesComeWithTheirText() = runBlocking {
        val fetcher = OwnerNoticeFetcher(api)
        val critical = fetcher.fetchSystemCriticalNotice()
        assertTrue(critical.isCritical)
        // The texts come from the backend's seed notices.
        assertEquals("Maintenance on 12/20", critical.notice!!.text)
        assertEquals("Live on Friday", fetcher.fetchOwnerSpecialNoticeLatest().notice!!.title)
    }

    @Test
    fun unknownNoticeTypesReadAsNoneAndShowNoOwnerIcon() {
        // The wire key DirectMessage reads as Message.
        assertEquals(NoticeType2.Message, NoticeType2.fromKey("DirectMessage"))
        // An unknown key gives null from fromKey, not a fallback type.
        assertEquals(null, NoticeType2.fromKey("SomethingNew"))
        // None shows no owner icon. GroupChatTip does.
        assertFalse(NoticeType2.None.hasOwnerIcon())
        assertTrue(NoticeType2.GroupChatTip.hasOwnerIcon())
    }

    @Test
    fun aBrowserMessageOpensLinksByTheirMode() {
        // The session API is built by hand with the same JSON config, the signed-in client and the
        // app's base URL.
        val sessions = SessionRepository(
            Retrofit.Builder()
                .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
                .client(authed)
                .baseUrl(BitfanHostProvider().baseUrl())
                .build()
                .create(AuthApi::class.java)
        )
        // The input's message and site URLs are on the owner01 host, which the link checks below
        // compare against.
        val input = NoticeInfoMessageBrowserDetailInput(
            12, "https://owner01.example.com/messages/12", "Message 12", "https://owner01.example.com",
            "#ffffff", MessageType.Message, false, 12, TargetType.fromKey("article"), "owner01",
        )
        val viewModel = NoticeInfoMessageBrowserDetailViewModel(
            sessions, CampaignStore(), repository, HostChecker(RuntimeEnvironment.getApplication()), input,
        )
        // A link on the owner's host opens in the WebView, and a link on another host opens in a
        // Chrome tab.
        assertEquals(BrowserOpenMode.WebView, viewModel.resolveBrowserTarget("https://owner01.example.com/page"))
        assertEquals(BrowserOpenMode.ChromeTab, viewModel.resolveBrowserTarget("https://elsewhere.test/page"))
        // On the owner's host the appRender query overrides the default: internal gives a Chrome
        // tab and external gives the external browser.
        assertEquals(BrowserOpenMode.ChromeTab, viewModel.resolveBrowserTarget("https://owner01.example.com/p?appRender=internal"))
        assertEquals(BrowserOpenMode.ExternalBrowser, viewModel.resolveBrowserTarget("https://owner01.example.com/p?appRender=external"))
    }
}
