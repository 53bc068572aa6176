/*
 * Drives the owner page activity under Robolectric against the tables held by the backend rule and
 * the prices answered by the store rule, with a client signed in before each test. Each test seeds
 * or edits table rows first, then builds the page from the navigator's intent and polls with await
 * until the asynchronous loads fill the recycler views, since an assertion made earlier would see
 * empty adapters. Activities the page starts are read back from the shadow's started queue and,
 * where the flow goes on, built from that same intent. The helpers texts and row flatten a row's
 * text and scroll a list one position at a time until a title is bound.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.article2.NavigationTarget
import app.broadcast.ArchiveInputData
import app.groupchat2.GroupChatKey
import app.purchase2.signedInClient
import app.ui.binding2.ActivityRegisterMemberMultiCoursesBinding
import app.ui.binding2.CourseItemBinding
import backend.BackendRule
import billing.StoreRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastArchiveActivity
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastReceiveActivity
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActivity
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An owner's fan-club page through the app's graph, opened by the intent the app builds for it: it loads the
 * owner, the lorderio's courses and group chats and the owner's articles from the backend stand-in, goes on to
 * the group chat it was opened for, and its membership button opens the course list: the club's courses with the
 * store's prices (the store stand-in), a course's button opening its registration. It shows the owner's
 * broadcasts, a tap opening the live one's receive screen or the archive's screen, and its broadcasts and
 * articles go on to their next pages at the list's end.
 */
@RunWith(RobolectricTestRunner::class)
class OwnerScreenTest {
    /**
     * Backend rule whose tables, reached through server.state, the tests seed before opening a
     * screen and inspect afterwards.
     */
    @get:Rule
    val server = BackendRule()

    /**
     * Store rule that answers the billing library's product queries; the course list's price
     * labels are awaited from it.
     */
    @get:Rule
    val store = StoreRule()

    @Before
    fun setUp() {
        // Signs a client in before any screen is built, so the page's requests run as a signed-in
        // fan.
        signedInClient()
    }

    @Test
    fun theOwnersPageShowsArticlesAndChatsAndItsCoursesWithTheStoresPrices() {
        val app = RuntimeEnvironment.getApplication()
        // A second course of the club, sold at the store as owner01_silver.
        server.state.table("courses").insert(
            "id" to 12, "stock_code" to "owner01", "owner_user_id" to 2, "disclosure_scope_code" to "silver", "published" to true,
            "name" to "Silver", "tier" to 2, "image" to "", "description_for_app" to "Silver members' course", "sanitized_description" to "Silver members' course",
            "available_payment_with_app" to true, "scheduled_to_close_at" to "", "free_membership" to false,
            "app_product_code" to mapOf("google" to "com.dalvorix.skiyaki.bitfanUser.owner01_silver", "apple" to ""), "open_datetime" to "2026-01-01 00:00:00",
        )
        // With a group-chat target built from the club's stock code and 2L, the page starts
        // GroupChatActivity by itself once it has loaded, which the assertion on the first started
        // activity checks.
        val activity = openOwnerPage(NavigationTarget.ToGroupChat(GroupChatKey("owner01", 2L), null))
        val articles = activity.findViewById<RecyclerView>(R.id.owner_articles)
        // Polls because the page loads asynchronously; the count falls back to 0 while no adapter
        // is set.
        await("the articles") { (articles.adapter?.itemCount ?: 0) > 0 }

        assertEquals("Owner One", activity.findViewById<TextView>(R.id.owner_name).text.toString())
        // Newest first, one page of the owner's 25 articles.
        assertEquals(listOf("Diary 12"), texts(articles.getChildAt(0)))
        // The remaining 5 articles come only when the list reaches its end, as the paging test
        // checks.
        assertEquals(20, articles.adapter!!.itemCount)
        // getNextStartedActivity takes the oldest queued intent and removes it, so the group
        // chat's start has to be consumed here before the membership click's intent can be read.
        assertEquals(GroupChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.owner_group_chat_button).visibility)

        val membership = activity.findViewById<Button>(R.id.owner_membership_button)
        assertEquals(View.VISIBLE, membership.visibility)
        // The click starts the course list, whose intent must carry the club's stock code.
        membership.performClick()
        val courses = shadowOf(activity).nextStartedActivity
        assertEquals(RegisterMemberMultiCoursesActivity::class.java.name, courses.component?.className)
        assertEquals("owner01", courses.getStringExtra("stockCode"))

        // Builds the course list from the very intent the page started, so it reads the extras
        // asserted above.
        val list = Robolectric.buildActivity(RegisterMemberMultiCoursesActivity::class.java, courses).setup().get()
        // The content view's first child is the layout root that the generated binding binds to.
        val rows = ActivityRegisterMemberMultiCoursesBinding.bind(list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).recyclerView
        // Returns the laid-out row whose subtitle shows the name, skipping children without a
        // course_name view; it gives null until that row is bound.
        fun course(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.course_name) != null }.map { CourseItemBinding.bind(it) }.find { it.subtitleView.text.toString() == name }
        // Both labels stay empty until the store answers, so the test waits on the two together.
        await("the store's prices") { course("Silver")?.labelView?.text?.isNotEmpty() == true && course("Gold")?.labelView?.text?.isNotEmpty() == true }
        // The expected text runs the store's price through the same format resource that the
        // screen uses.
        assertEquals(list.getString(lorderio.ui.BroadcastAction.priceFormat, "¥980"), course("Gold")!!.labelView.text.toString())
        assertEquals(list.getString(lorderio.ui.BroadcastAction.priceFormat, "¥480"), course("Silver")!!.labelView.text.toString())

        // Silver's button must carry course 12, the id of the row inserted above.
        course("Silver")!!.registerButton.performClick()
        val registration = shadowOf(list).nextStartedActivity
        assertEquals(RegisterMemberActivity::class.java.name, registration.component?.className)
        assertEquals(12L, registration.getLongExtra("courseId", 0))
    }

    /**
     * Opens the page the way the app does: the navigator's intent for the owner code and target,
     * taken through create, start and resume by setup(). The defaults give owner01 with no onward
     * target.
     */
    private fun openOwnerPage(target: NavigationTarget = NavigationTarget.None, owner: String = "owner01"): OwnerActivity {
        val intent = LorderioNavigator().createOwnerIntent(RuntimeEnvironment.getApplication(), owner, target)
        return Robolectric.buildActivity(OwnerActivity::class.java, intent).setup().get()
    }

    /**
     * Collects the non-empty texts of a view tree depth first in child order, so a row's first
     * text comes first; empty TextViews and other leaf views give nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    /** The row of [list] that shows [title], scrolled to. */
    private fun row(list: RecyclerView, title: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
        list.scrollToPosition(position)
        // Runs the main looper's pending work so that the scroll lays out and binds the row before
        // its view holder is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Null for a position that is not bound or shows another title, so firstNotNullOf moves
        // on; if no row has the title, firstNotNullOf throws and the test fails.
        list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { title in texts(it) }
    }

    @Test
    fun aFanSeesTheOwnersBroadcastsAndOpensTheLiveOneAndTheArchive() {
        // Opened with no target, so the page starts nothing by itself and the first started
        // activity is the tapped broadcast's.
        val activity = openOwnerPage()
        val broadcasts = activity.findViewById<RecyclerView>(R.id.owner_broadcasts)
        // The reservation pager, then the live and the archived broadcast.
        await("the broadcasts") { broadcasts.adapter?.itemCount == 3 }
        // Only checks that the pager's row exists, since row throws when the title is missing.
        row(broadcasts, "Next week's talk")  // in the pager

        row(broadcasts, "Live talk").performClick()
        var started: android.content.Intent? = null
        // The receive screen starts after asynchronous work, so the test polls the started queue
        // and keeps the intent once one appears.
        await("the live screen") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(BroadcastReceiveActivity::class.java.name, started!!.component?.className)
        // The receive input must name the owner's subdomain.
        assertEquals("owner01", started!!.getParcelableExtra<BroadcastReceiveInput>("input")!!.subdomain)
        // Keeps the controller rather than the activity, so that the test can take the lifecycle
        // down at the end.
        val live = Robolectric.buildActivity(BroadcastReceiveActivity::class.java, started).setup()
        fun liveText(id: Int) = live.get().findViewById<TextView>(id).text.toString()
        await("the live broadcast") { liveText(R.id.broadcast_receive_title) == "Live talk" }
        // The count is of the others in the channel: the fan has joined it.
        await("the channel joined") { liveText(R.id.broadcast_receive_member_count) == "0" }
        // The fan's comment goes to the broadcast of the owner's fan club and shows.
        live.get().findViewById<android.widget.EditText>(R.id.broadcast_receive_comment_input).setText("Hello from the owner's page")
        // The comment list is matched by suffix, so whatever comes before the colon does not
        // affect the check.
        live.get().findViewById<Button>(R.id.broadcast_receive_send).performClick()
        await("the comment") { liveText(R.id.broadcast_receive_comments).endsWith(": Hello from the owner's page") }
        // The fan leaves: the view model leaves the channels, which live on between tests.
        live.get().finish()
        // Under Robolectric, finish() alone does not run the lifecycle; taking the controller
        // through pause, stop and destroy is what clears the screen's view model.
        live.pause().stop().destroy()

        row(broadcasts, "Last month's talk").performClick()
        // Reset so that the poll below keeps only the archive's intent.
        started = null
        await("the archive screen") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(BroadcastArchiveActivity::class.java.name, started!!.component?.className)
        // The archive is picked by its URL token, arch0003, the same seeded row that the other
        // tests copy.
        assertEquals("arch0003", started!!.getParcelableExtra<ArchiveInputData>("inputData")!!.urlToken)
        val archive = Robolectric.buildActivity(BroadcastArchiveActivity::class.java, started).setup().get()
        await("the archive") { archive.findViewById<TextView>(R.id.broadcast_archive_title).text.toString() == "Last month's talk" }
    }

    @Test
    fun theOwnersBroadcastsAndArticlesGoOnToTheirNextPagesAtTheirListsEnds() {
        // 23 broadcasts of the owner, 20 a page; 25 articles, 20 a page.
        val table = server.state.table("broadcasts")
        // The seeded archived broadcast serves as the template for the copies.
        val archive = table.find { it.string("url_token") == "arch0003" }!!
        // Twenty copies, each with its own token and title; with the pager, the live and the
        // archived broadcast that makes the 23 rows awaited below.
        repeat(20) { table.insert(archive.toJson("id") + mapOf("url_token" to JsonPrimitive("more$it"), "title" to JsonPrimitive("More $it"))) }
        val activity = openOwnerPage()
        val broadcasts = activity.findViewById<RecyclerView>(R.id.owner_broadcasts)
        val articles = activity.findViewById<RecyclerView>(R.id.owner_articles)
        // The reservation pager and the page's 19 others.
        await("the first pages") { broadcasts.adapter?.itemCount == 20 && articles.adapter?.itemCount == 20 }

        // Scrolls both lists far past their ends on every poll, because one scroll can land before
        // the first page is laid out; polling stops once both hold their second pages: 20 + 3
        // broadcasts and 20 + 5 articles.
        await("the next pages") {
            broadcasts.scrollBy(0, 100_000)
            articles.scrollBy(0, 100_000)
            broadcasts.adapter?.itemCount == 23 && articles.adapter?.itemCount == 25
        }
        // The owner's oldest article, of the next page, is shown.
        row(articles, "Diary 13")
    }

    @Test
    fun thePageOfAnOwnerWithoutAFanClubListsHisArticlesAndBroadcasts() {
        val table = server.state.table("broadcasts")
        // Copies the archived broadcast under the subdomain owner02, so that owner has exactly one
        // broadcast.
        table.insert(table.find { it.string("url_token") == "arch0003" }!!.toJson("id") + mapOf("subdomain" to JsonPrimitive("owner02")))
        val activity = openOwnerPage(owner = "owner02")
        val articles = activity.findViewById<RecyclerView>(R.id.owner_articles)
        val broadcasts = activity.findViewById<RecyclerView>(R.id.owner_broadcasts)
        // Waits for both counts together, since the two lists load independently.
        await("the articles and broadcasts") { articles.adapter?.itemCount == 1 && broadcasts.adapter?.itemCount == 1 }
        row(articles, "Stage report")
        row(broadcasts, "Last month's talk")
    }
}
