/*
 * Drives the notice tab and the notice detail screens in Robolectric, with the backend rule's
 * state holding the notices and messages the screens load. Each test builds a real activity from
 * its intent, waits for views to reach a state, then taps them. It then checks the intent that was
 * started, the views, or the rows recorded in server.state. laidOut gives a RecyclerView a fixed
 * size so its rows exist as children before tapRowOpening clicks them. unread asks a repository,
 * built fresh in setUp over the signed-in API, for the current count.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.api.NoticeRepository
import app.purchase.TargetType
import app.purchase2.signedInApi
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import menu.MenuDialogFragment
import notice.MessageType
import notice.NoticeType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notice tab and the notice screens through the app's graph, signed in as the seed's fan, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NoticeScreensTest {
    @get:Rule
    val server = BackendRule()
    /**
     * lateinit because it is built in setUp, which runs inside the rule, so each test gets a
     * repository over the API signed in for that test.
     */
    private lateinit var notices: NoticeRepository

    @Before
    fun setUp() {
        notices = NoticeRepository(signedInApi())
    }

    /**
     * Blocks the test thread on the suspending fetch, so the count reflects the backend at the
     * moment of the call: 3 after the first page is read, 0 after the second.
     */
    private fun unread() = runBlocking { notices.fetchUnreadCount() }

    /**
     * Measures and lays out the list at exactly 1080 by 20000 pixels so the adapter binds rows as
     * child views; the tall height lets one pass hold every row the tests tap, since childCount
     * counts only bound rows.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    /** Taps the list's rows until one starts a screen of [screen]'s class, and returns its intent. */
    private fun tapRowOpening(host: Activity, list: RecyclerView, screen: Class<out Activity>): Intent =
        (0 until laidOut(list).childCount).firstNotNullOf { index ->
            list.getChildAt(index).performClick()
            // nextStartedActivity pops the next recorded intent, so a row that starts nothing, or
            // starts another screen, yields null and firstNotNullOf moves on; if no row opens the
            // class, firstNotNullOf throws NoSuchElementException.
            shadowOf(host).nextStartedActivity?.takeIf { it.component?.className == screen.name }
        }

    /**
     * setup() runs create, start, post-create, resume and visible, so the returned activity has
     * its views inflated and attached.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T = Robolectric.buildActivity(screen, intent).setup().get()

    @Test
    fun theNoticeTabShowsTheUnreadBadgeListsPagesOnScrollMarksReadAndOpensABrowserMessage() {
        val tabs = open(TabActivity::class.java, TabActivity.createIntent(RuntimeEnvironment.getApplication()))
        val badge = tabs.findViewById<TextView>(R.id.title_main)
        // The badge must be shown with 22, the signed-in fan's unread count before anything on the
        // tab is opened.
        await("the unread badge") { badge.isShown && badge.text.toString() == "22" }

        // Tapping the second content area switches to the notice tab; the badge hides at once,
        // before any list has loaded.
        tabs.findViewById<View>(R.id.content_layout_secondary).performClick()
        assertFalse(badge.isShown)
        // A lambda rather than a value, because the list is looked up again on each check and does
        // not exist until the tab's page is inflated.
        val list = { tabs.findViewById<RecyclerView>(R.id.notice_list) }
        // The first page (20 notices, each with its divider) is listed and read; the second page's 3 unread stay.
        await("the first page") { (list()?.adapter?.itemCount ?: 0) == 40 }
        assertEquals(3, unread())
        // Scrolling far past the end of the laid-out list makes it load the next page: 50 items
        // are 25 notices with a divider each, and reading them drops the unread count to 0.
        laidOut(list()).scrollBy(0, 1_000_000)
        await("the second page") { list().adapter!!.itemCount == 50 }
        assertEquals(0, unread())

        // Takes the first row that opens the browser message screen and reads its input through
        // the typed getParcelableExtra overload.
        val input = tapRowOpening(tabs, list(), NoticeInfoMessageBrowserDetailActivity::class.java)
            .getParcelableExtra("input", NoticeInfoMessageBrowserDetailInput::class.java)!!
        assertTrue(input.contentUrl.startsWith("https://owner01.example.com/messages/"))
        // A started intent is only recorded by Robolectric, so the screen is built by hand from
        // the captured input.
        val browser = open(NoticeInfoMessageBrowserDetailActivity::class.java,
            NoticeInfoMessageBrowserDetailActivity.createIntentForInput(tabs, input))
        val web = browser.findViewById<android.webkit.WebView>(R.id.web_view)
        await("the message page") { shadowOf(web).lastLoadedUrl != null }
        // The web view loads the message's content URL with a layout_type=app query appended, and
        // the title view shows the input's content title.
        assertEquals(input.contentUrl + "?layout_type=app", shadowOf(web).lastLoadedUrl)
        assertEquals(input.contentTitle, browser.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun theNewsTabOpensANewsItemWhichShowsItAndMarksItRead() {
        val tabs = open(TabActivity::class.java, TabActivity.createIntent(RuntimeEnvironment.getApplication()))
        tabs.findViewById<View>(R.id.content_layout_secondary).performClick()
        // The TabLayout exists only after the notice tab's page is inflated, so the test waits for
        // it before selecting index 1, the news tab.
        await("the notice tabs") { tabs.findViewById<TabLayout>(R.id.notice_tabs) != null }
        tabs.findViewById<TabLayout>(R.id.notice_tabs).getTabAt(1)!!.select()
        val list = { tabs.findViewById<RecyclerView>(R.id.notice_news_list) }
        // Any nonzero count is enough, because tapRowOpening skips rows that open nothing.
        await("the news") { (list()?.adapter?.itemCount ?: 0) > 0 }
        val intent = tapRowOpening(tabs, list(), NoticeNewsDetailActivity::class.java)

        val news = open(NoticeNewsDetailActivity::class.java, intent)
        val title = news.findViewById<TextView>(R.id.title)
        await("the news item") { title.text.isNotEmpty() }
        assertEquals("Maintenance on 12/20", title.text.toString())
        assertTrue(news.findViewById<TextView>(R.id.date).text.isNotEmpty())
        // Beyond the title and a non-empty date, opening the item adds a read row for news id 2 in
        // system_notification_reads.
        assertTrue(server.state.table("system_notification_reads").rows.any { it.long("news_id") == 2L })
    }

    @Test
    fun theNoticeTabsReadTheirLabelsAndTheMessagesTabListsOnlyMessagesEachOpeningItsMessageScreen() {
        val tabs = open(TabActivity::class.java, TabActivity.createIntent(RuntimeEnvironment.getApplication()))
        tabs.findViewById<View>(R.id.content_layout_secondary).performClick()
        await("the notice tabs") { tabs.findViewById<TabLayout>(R.id.notice_all_tabs) != null }
        val allTabs = tabs.findViewById<TabLayout>(R.id.notice_all_tabs)
        // The tabs read All and Messages in that order; selecting index 1 filters the list to
        // messages.
        assertEquals(listOf("All", "Messages"), (0 until allTabs.tabCount).map { allTabs.getTabAt(it)!!.text.toString() })
        allTabs.getTabAt(1)!!.select()
        val list = { tabs.findViewById<RecyclerView>(R.id.notice_list) }
        // The seed's fan has 8 direct, tip and birthday messages among 25 notices: each row with its divider.
        await("the messages") { list()?.adapter?.itemCount == 16 }
        val rows = laidOut(list())
        // Stepping by 2 lands each click on a message row and skips the dividers, so 16 children
        // give 8 clicks.
        val opened = (0 until rows.childCount step 2).map { index ->
            rows.getChildAt(index).performClick()
            // Each click's started intent is popped here; a row that opened nothing would leave
            // null and fail the check below.
            shadowOf(tabs).nextStartedActivity?.component?.className
        }
        assertEquals(8, opened.size)
        // A message opens either the browser page or the native detail screen, and no row opens
        // anything else.
        assertTrue(opened.all { it == NoticeInfoMessageBrowserDetailActivity::class.java.name || it == NoticeInfoMessageDetailActivity::class.java.name })
    }

    @Test
    fun openingABirthdayMessageShowsItsOwnerAndTheUsersHandleAndMarksItRead() {
        // Opens message 5 as a birthday message with the trailing flag set to true.
        val intent = NoticeInfoMessageDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 5, NoticeType2.Birthday, true)
        val activity = open(NoticeInfoMessageDetailActivity::class.java, intent)
        val title = activity.findViewById<TextView>(R.id.title)
        await("the message") { title.text.isNotEmpty() }
        assertEquals("Message 5", title.text.toString())
        assertEquals("Owner One", activity.findViewById<TextView>(R.id.owner_name).text.toString())
        val userName = activity.findViewById<TextView>(R.id.user_name)
        assertEquals(View.VISIBLE, userName.visibility)
        assertTrue(userName.text.startsWith("@"))
        // Reads the backend row directly: opening the detail set already_read on message 5.
        assertTrue(server.state.table("notification_messages").byId(5)!!.bool("already_read"))
    }

    @Test
    fun theMessageMenuBrowsesTheMessagesPage() {
        val intent = NoticeInfoMessageDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 2, NoticeType2.Message, true)
        val activity = open(NoticeInfoMessageDetailActivity::class.java, intent)
        val title = activity.findViewById<TextView>(R.id.title)
        await("the message") { title.text.isNotEmpty() }
        activity.findViewById<View>(R.id.menu_button).performClick()
        await("the menu") { activity.supportFragmentManager.fragments.any { it is MenuDialogFragment } }
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<MenuDialogFragment>().single()
        // The menu dialog's view binds as CardListBinding, whose item container holds a single
        // cell for this message.
        val cells = app.article.databinding.CardListBinding.bind(menu.requireView()).itemListContainer
        assertEquals(1, cells.childCount)
        cells.getChildAt(0).performClick()
        // That cell starts a view intent whose data is the message's own page.
        assertEquals("https://owner01.example.com/messages/2", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun cancellingAFilePickOnTheMessagePageAnswersThePageWithNoFiles() {
        // Builds the browser screen's input directly for message 2, with its content URL, title
        // and colour, so no list has to be opened first.
        val input = NoticeInfoMessageBrowserDetailInput.create(2, "https://owner01.example.com/messages/2", "Message 2",
            "https://owner01.example.com", "#FFFFFF", MessageType.Message, false, 2, TargetType.DirectMessage, "")
        val browser = open(NoticeInfoMessageBrowserDetailActivity::class.java,
            NoticeInfoMessageBrowserDetailActivity.createIntentForInput(RuntimeEnvironment.getApplication(), input))
        val web = browser.findViewById<android.webkit.WebView>(R.id.web_view)
        val answers = mutableListOf<Array<Uri>?>()
        // Calls the web view's WebChromeClient file chooser with a callback that records every
        // answer the page receives.
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, { answers += it }, null)
        // Returning RESULT_CANCELED with no data for the picker intent the chooser started must
        // answer the callback exactly once, with null.
        shadowOf(browser).receiveResult(shadowOf(browser).nextStartedActivity, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Array<Uri>?>(null), answers)
    }
}
