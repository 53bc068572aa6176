package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.purchase2.signedInClient
import app.share.ShareAction
import app.tips.adapter.ArticleCardAdapter
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.google.android.material.tabs.TabLayout
import menu.MenuDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The owner's SNS tabs of the article list screen (Instagram's LorderioFragment, YouTube's YoutubeFragment), through
 * the app's graph, signed in as the seed's owner against the backend stand-in: unlinked, a tab asks to link its
 * account; linked, it lists the owner's posts from that SNS and no others; an Instagram post's menu deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class OwnerSnsTabsTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        signedInClient("owner@example.com")
    }

    /** The article list screen switched to the tab of [tab]: its page once loaded (the link prompt, a post or the no-posts state). */
    private inline fun <reified T : OwnerLordeRioFragment> open(tab: Int): T {
        val activity = Robolectric.buildActivity(ArticleListContainerActivity::class.java, ArticleListContainerActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabsTabLayout)
        await("the tabs") { tabs.tabCount > tab }
        tabs.getTabAt(tab)!!.select()
        lateinit var page: T
        await("the tab's page") {
            val view = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? T)?.also { page = it }?.view
            view != null && (view.findViewById<View>(R.id.errorLayout).visibility == View.VISIBLE || rows(view).isNotEmpty() ||
                view.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE)
        }
        return page
    }

    private fun rows(view: View): List<String> {
        val list = view.findViewById<RecyclerView>(R.id.listView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as ArticleCardAdapter.ArticleCardViewHolder).binding.likeCount.text.toString()
        }
    }

    /** The owner's Instagram linked, with one post from it. */
    private fun linkInstagramWithAPost() {
        server.state.table("owner_connections").insert("user_id" to 2L, "provider" to "instagram", "screen_name" to "owner.one")
        post("instagram", "owner.one", "")
    }

    /** A post of the owner's from the SNS [via] (account [viaName]), published [at]. */
    private fun post(via: String, viaName: String, title: String, at: String = "2026-12-13T10:00:00.000+0900") = server.state.table("articles").insert(
        "owner_code" to "owner01", "via" to via, "via_name" to viaName, "content_type" to "article",
        "title" to title, "body" to "From the studio", "sanitized_body" to "From the studio",
        "permanent_url" to "https://app.invalid/contents/900", "image_url" to "", "published_at" to at,
        "disclosure_scope_code" to "all", "language" to "ja", "display_language" to "ja", "comment_permission" to true,
    )

    @Test
    fun unlinkedItAsksToLinkInstagramAndLinkedItListsTheOwnersInstagramPosts() {
        val unlinked = open<LorderioFragment>(1).requireView()
        assertEquals(View.VISIBLE, unlinked.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals(View.GONE, unlinked.findViewById<View>(R.id.refreshLayout).visibility)
        assertEquals("Link your Instagram account to show its posts here", unlinked.findViewById<TextView>(R.id.errorText).text.toString())

        linkInstagramWithAPost()
        val tab = open<LorderioFragment>(1)
        val linked = tab.requireView()
        assertEquals(View.GONE, linked.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals(View.VISIBLE, linked.findViewById<View>(R.id.refreshLayout).visibility)
        assertEquals(listOf("From the studio"), rows(linked))

        // The post's menu deletes it once confirmed: the backend loses it and the tab shows that there are no posts.
        val post = (linked.findViewById<RecyclerView>(R.id.listView).adapter as ArticleCardAdapter).items.single()
        tab.onItemAction(ShareAction.Delete, post)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the deletion") { linked.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE }
        assertEquals(null, server.state.table("articles").byId(post.id))
        assertEquals(View.VISIBLE, linked.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals("No posts yet", linked.findViewById<TextView>(R.id.emptyTitle).text.toString())
    }

    @Test
    fun onceTheInstagramPostsHaveLoadedATapOnAPostsMenuReachesItAndOpensTheMenu() {
        linkInstagramWithAPost()
        val tab = open<LorderioFragment>(1)
        val window = tab.requireActivity().window.decorView
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 1080, 1920)
        // A finger's tap at the centre of the post's menu button, through the window (the loading spinner, while it shows, takes it).
        val list = tab.requireView().findViewById<RecyclerView>(R.id.listView)
        val menuButton = (list.getChildViewHolder(list.getChildAt(0)) as ArticleCardAdapter.ArticleCardViewHolder).binding.menuIcon
        val at = IntArray(2).also { menuButton.getLocationInWindow(it) }
        val x = at[0] + menuButton.width / 2f
        val y = at[1] + menuButton.height / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { window.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        await("the post's menu") { tab.allOnScreen().filterIsInstance<MenuDialogFragment>().singleOrNull()?.view != null }
    }

    @Test
    fun unlinkedItAsksToLinkYoutubeAndLinkedItListsTheOwnersVideos() {
        val unlinked = open<YoutubeFragment>(2).requireView()
        assertEquals(View.VISIBLE, unlinked.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals(View.GONE, unlinked.findViewById<View>(R.id.refreshLayout).visibility)
        assertEquals("Link your YouTube account to show its posts here", unlinked.findViewById<TextView>(R.id.errorText).text.toString())

        server.state.table("owner_connections").insert("user_id" to 2L, "provider" to "google", "screen_name" to "Owner One Channel")
        post("youtube", "Owner One Channel", "Studio live")
        val linked = open<YoutubeFragment>(2).requireView()
        assertEquals(View.GONE, linked.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals(View.VISIBLE, linked.findViewById<View>(R.id.refreshLayout).visibility)
        assertEquals(listOf("Studio live"), rows(linked))
    }

    @Test
    fun pullingALinkedTabDownShowsItsPostsFromTheNewestOnceMore() {
        server.state.table("owner_connections").insert("user_id" to 2L, "provider" to "google", "screen_name" to "Owner One Channel")
        post("youtube", "Owner One Channel", "Rehearsal", "2026-12-12T10:00:00.000+0900")
        post("youtube", "Owner One Channel", "Studio live")
        val linked = open<YoutubeFragment>(2).requireView()
        assertEquals(listOf("Studio live", "Rehearsal"), rows(linked))

        // A new video, then a pull down the list: the layout calls its refresh listener once the pull settles (called
        // here, since Robolectric never ends a view's animation by drawing it), and the list is loaded from its start again.
        post("youtube", "Owner One Channel", "Encore", "2026-12-14T10:00:00.000+0900")
        val refresh = linked.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        await("the reloaded list") { rows(linked).size > 2 }
        assertEquals(listOf("Encore", "Studio live", "Rehearsal"), rows(linked))
    }
}
