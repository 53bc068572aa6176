/*
 * Drives the tab activity onto its my-page fragment and checks the header, the article list and
 * its filters, the ticket list, the follow sheet and the profile editor against the backend rule's
 * tables. setUp signs a client in and adds a like for each of owner01's articles, which gives the
 * like list a second page. Lists are measured and laid out at a fixed size before their children
 * are read, so that rows exist. Started activities are read from the tab activity's shadow, and
 * the profile editor is built from the intent it started.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.mypage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.article.list.ArticleAdapter
import app.binding2.EditFormBinding
import app.purchase2.signedInClient
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerActivity
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingActivity
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity
import follow.FollowListType
import java.io.File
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
import org.robolectric.shadows.ShadowToast

/**
 * The my-page tab through the app's graph, signed in as the seed's fan, against the backend stand-in: the header
 * shows the fan and the follow and tip counts, the lists show the liked, tipped and commented articles and the talk
 * tickets, a row opens its article, the icons open the settings, the profile editor and the follow list.
 */
@RunWith(RobolectricTestRunner::class)
class MyPageScreenTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        signedInClient()
        // The fan likes all 25 of the followed owner's articles (two pages of the like list).
        server.state.table("articles").filter { it.string("owner_code") == "owner01" }
            .forEach { server.state.table("content_likes").insert("article_id" to it.long("id"), "user_id" to 1L) }
    }

    /**
     * Every TextView's text in depth-first order, empty texts included; other leaf views give
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Measures and lays the list out at exactly 1080 by 1920 so that the RecyclerView creates and
     * binds children; it is called again before each read because new items need a new layout
     * pass.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The tabs, switched to my page by its tab; returns the tabs and the page's view. */
    private fun openMyPage(): Pair<TabActivity, View> {
        val tabs = Robolectric.buildActivity(TabActivity::class.java, TabActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // A click on the primary content layout switches the tabs to my page.
        tabs.findViewById<View>(R.id.content_layout_primary).performClick()
        lateinit var page: MyPageFragment
        // Waits until exactly one MyPageFragment exists and its view is shown, then keeps it;
        // singleOrNull keeps the poll going while there is none.
        await("my page") { tabs.supportFragmentManager.fragments.filterIsInstance<MyPageFragment>().singleOrNull()?.takeIf { it.view?.isShown == true }?.also { page = it } != null }
        return tabs to page.requireView()
    }

    @Test
    fun myPageShowsTheFanItsArticlesAndTicketsAndOpensAnArticleAndTheSettings() {
        val (tabs, root) = openMyPage()

        // The seed's fan follows one owner (owner01) and sent 15 hearts as tips.
        await("the fan's header") { root.findViewById<TextView>(R.id.entryText).text.toString() == "Fan One" }
        // The toolbar title holds the follow count, 1 for owner01 alone.
        await("the counts") { root.findViewById<TextView>(R.id.toolbarTitle).text.toString() == "1" }
        // The footer holds the tip total, which arrives with the follow count.
        assertEquals("15", root.findViewById<TextView>(R.id.footerText).text.toString())

        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        // Lays the list out again on each poll, because rows bind only after the articles arrive.
        await("the followed owner's articles") { texts(laidOut(list)).any { it.startsWith("Diary") } }
        val first = laidOut(list).getChildAt(0)
        assertTrue(texts(first).any { it.startsWith("Diary") })

        // A row of an article open to all opens that article.
        first.findViewById<View>(R.id.layout).performClick()
        // The first row's article is open to all, so the click starts ArticleActivity straight
        // away.
        assertEquals(ArticleActivity::class.java.name, shadowOf(tabs).nextStartedActivity.component?.className)

        // The settings icon opens the settings screen.
        root.findViewById<View>(R.id.headerIcon).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(tabs).nextStartedActivity.component?.className)

        // The tip and comment tabs list the articles the fan tipped (the seed's tip on Diary 1) and commented on (none).
        val grid = root.findViewById<RecyclerView>(R.id.gridView)
        val rows = list.adapter as ArticleAdapter
        // The grid's children are the list's filters in order; children 1, 2 and 3 are tips,
        // comments and talk.
        laidOut(grid).getChildAt(1).performClick()
        // The same adapter serves every filter, so its items are polled until they hold the new
        // filter's result.
        await("the tipped articles") { rows.items.map { it.content?.title } == listOf("Diary 1") }
        laidOut(grid).getChildAt(2).performClick()
        // With no commented articles, the adapter holds a single Empty item rather than nothing.
        await("no commented articles") { rows.items.map { it.type } == listOf(ArticleAdapter.ItemType.Empty) }

        // The talk tab (the last filter) shows the ticket list in place of the articles: the fan's scheduled talk.
        laidOut(grid).getChildAt(3).performClick()
        // The ticket list takes the place of the articles: the empty layout shows and the refresh
        // layout is gone.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.refreshLayout).visibility)
        val tickets = root.findViewById<RecyclerView>(R.id.secondaryRecyclerView)
        await("the fan's talk tickets") { "Owner One's club" in texts(laidOut(tickets)) }
    }

    @Test
    fun aSecondPageOfLikedArticlesTakesThePlaceOfTheLoadingRow() {
        val list = openMyPage().second.findViewById<RecyclerView>(R.id.recyclerView)
        // 21 items: a page of 20 liked articles and a trailing loading row.
        await("the first page and its loading row") { (list.adapter as? ArticleAdapter)?.items?.size == 21 }
        val rows = list.adapter as ArticleAdapter
        assertEquals(ArticleAdapter.ItemType.Loading, rows.items.last().type)

        // Scrolled to the end, the list loads the second page: 25 articles, no loading row left among them.
        laidOut(list).scrollBy(0, 1_000_000)
        // Counts only the article items, then checks that all 25 items are articles, so the
        // loading row is removed, not kept at the end.
        await("the second page") { rows.items.count { it.type == ArticleAdapter.ItemType.Article } == 25 }
        assertEquals(List(25) { ArticleAdapter.ItemType.Article }, rows.items.map { it.type })
    }

    @Test
    fun theFollowListShowsTheFollowedOwnersOnItsTabsAndOpensOne() {
        val (tabs, root) = openMyPage()
        root.findViewById<View>(R.id.sectionLayout).performClick()
        lateinit var sheet: FollowListFragment
        // The follow sheet sits in a child fragment manager of one of the tab's fragments, so the
        // search flattens each fragment's children.
        await("the follow sheet") { tabs.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<FollowListFragment>().singleOrNull()?.also { sheet = it } != null }
        // Looked up each time, because selecting a tab replaces the page fragment.
        fun page() = sheet.childFragmentManager.fragments.filterIsInstance<FollowListFragment2>().single()
        assertEquals(FollowListType.All, page().requireArguments().getParcelable("follow_list_type", FollowListType::class.java))
        val list = page().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        await("the followed owners") { (list.adapter?.itemCount ?: 0) > 0 }
        // Exactly one followed owner.
        assertEquals(1, list.adapter!!.itemCount)
        val row = laidOut(list).getChildAt(0)
        assertEquals("Owner One", row.findViewById<TextView>(R.id.itemTimeText).text.toString())
        row.performClick()
        assertEquals(OwnerActivity::class.java.name, shadowOf(tabs).nextStartedActivity.component?.className)

        val tabLayout = sheet.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        // Two tabs; selecting the second gives a page whose arguments carry FollowListType.Paid.
        assertEquals(2, tabLayout.tabCount)
        tabLayout.getTabAt(1)!!.select()
        await("the paid list") { page().requireArguments().getParcelable("follow_list_type", FollowListType::class.java) == FollowListType.Paid }
    }

    @Test
    fun theProfileEditorSavesANewNicknameAndAPickedIcon() {
        val (tabs, root) = openMyPage()
        root.findViewById<View>(R.id.actionButton).performClick()
        // The profile editor is built from the intent that the my-page action button started.
        val screen = Robolectric.buildActivity(SettingProfileActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        val form = EditFormBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        await("the nickname") { form.inputField.text.toString() == "Fan One" }
        // The unchanged nickname cannot be saved; a changed one can.
        assertTrue(!form.actionText.isEnabled)
        form.inputField.setText("Fan Renamed")
        assertTrue(form.actionText.isEnabled)

        // The avatar's tap opens the picker; the picked image is sent with the nickname.
        form.avatarImage.performClick()
        // The picker is started for a result, so its request can be answered below.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // A 32-byte file in the cache directory for the picker's result to point at.
        val icon = File(RuntimeEnvironment.getApplication().cacheDir, "icon.png").apply { writeBytes(ByteArray(32) { it.toByte() }) }
        // Answers the picker with RESULT_OK and the file's URI as the chosen image.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(icon)))
        // The stored image before saving; the save is detected by this value changing.
        val before = server.state.table("users").byId(1)!!.string("profile_image")

        form.actionText.performClick()
        // The upload is asynchronous, so the test polls the users table until the image changes.
        await("the saved profile") { server.state.table("users").byId(1)!!.string("profile_image") != before }
        assertEquals("Fan Renamed", server.state.table("users").byId(1)!!.string("nickname"))
        // The editor finishes after the save, and a toast confirms it.
        await("the editor closes") { screen.isFinishing }
        assertEquals("Profile saved", ShadowToast.getTextOfLatestToast())
    }
}
