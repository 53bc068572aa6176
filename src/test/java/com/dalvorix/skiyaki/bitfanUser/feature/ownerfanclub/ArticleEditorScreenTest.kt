package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.tips.adapter.ArticleListAdapter
import app.article.ArticleEditor
import app.article.databinding.CardListBinding
import app.binding3.ArticleWebViewBinding
import app.binding3.TagSearchBinding
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import menu.MenuDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.purchase2.signedInClient

/**
 * The owner's article list with its add-article sheet, the SNS video link form, the article editor it opens and the
 * owner's article screen, through the app's graph, signed in as the seed's owner, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleEditorScreenTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        signedInClient("owner@example.com")
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) break
            Thread.sleep(20)
        }
    }

    @Test
    fun anSnsVideoArticleIsPostedUnderTheFirstMenuWithTheEditedTitle() {
        server.state.table("lorderios").byId(1)!!["menu"] = listOf(mapOf("id" to 7, "name" to "Videos"), mapOf("id" to 8, "name" to "Diary"))
        val editor = ArticleEditor.from("Live clip", "https://video.example/watch/1", "https://video.example/thumb/1.png")
        val controller = Robolectric.buildActivity(ArticleEditorActivity::class.java, ArticleEditorActivity.newIntent(RuntimeEnvironment.getApplication(), editor)).setup()
        val activity = controller.get()
        idleUntil { activity.findViewById<TextView>(R.id.menuName).text.isNotEmpty() }
        assertEquals("Videos", activity.findViewById<TextView>(R.id.menuName).text.toString())
        assertEquals("Live clip", activity.findViewById<EditText>(R.id.articleTitle).text.toString())

        activity.findViewById<EditText>(R.id.articleTitle).setText("Live clip, encore")
        activity.findViewById<EditText>(R.id.description).setText("From last night")
        activity.findViewById<View>(R.id.sendButton).performClick()
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.visibility == View.VISIBLE }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val article = server.state.table("articles").find { it.string("sns_url") == "https://video.example/watch/1" }!!
        assertEquals("owner01", article.string("owner_code"))
        assertEquals("Live clip, encore", article.string("title"))
        assertEquals("From last night", article.string("body"))
        assertEquals(7L, article.long("menu_id"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The opener reloads its list on this result (ArticleEvent.Reload).
        assertEquals("Reload", shadowOf(activity).resultIntent.getParcelableExtra<android.os.Parcelable>("article_editor_result")!!.javaClass.simpleName)
    }

    @Test
    fun anOwnArticleLoadsIntoTheFormAndItsEditIsSaved() {
        server.state.table("lorderios").byId(1)!!["menu"] = listOf(mapOf("id" to 7, "name" to "Videos"))
        val activity = Robolectric.buildActivity(ArticleEditorActivity::class.java, ArticleEditorActivity.newIntent(RuntimeEnvironment.getApplication(), ArticleEditor.createWithId(1))).setup().get()
        idleUntil { activity.findViewById<EditText>(R.id.articleTitle).text.isNotEmpty() }
        assertEquals("Diary 1", activity.findViewById<EditText>(R.id.articleTitle).text.toString())

        activity.findViewById<EditText>(R.id.articleTitle).setText("Diary 1 (edited)")
        activity.findViewById<View>(R.id.sendButton).performClick()
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.visibility == View.VISIBLE }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Diary 1 (edited)", server.state.table("articles").byId(1)!!.string("title"))
        assertTrue(activity.isFinishing)
        // The opener refreshes this one article (ArticleEvent.Update).
        assertEquals("Update", shadowOf(activity).resultIntent.getParcelableExtra<android.os.Parcelable>("article_editor_result")!!.javaClass.simpleName)
    }

    @Test
    fun theTagSheetShowsTheTagsAndRecommendedTagsItIsGiven() {
        val activity = Robolectric.buildActivity(ArticleEditorActivity::class.java,
            ArticleEditorActivity.newIntent(RuntimeEnvironment.getApplication(), ArticleEditor.from("Live clip", "https://video.example/watch/1", "https://video.example/thumb/1.png"))).setup().get()
        // Lists as Kotlin makes them (listOf), opened at once, as the editor opens its tag sheet.
        val sheet = OwnerTagsFragment.newInstance(listOf("live", "studio"), listOf("diary"))
        sheet.setListener(activity)
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = TagSearchBinding.bind(sheet.requireView())
        assertEquals(listOf("live", "studio"), binding.tagContainer.tags)
        // Each chip stands alone in its own layout (ChipBinding's root), numbered by its place in the list.
        assertEquals(listOf("diary"), (0 until binding.chipGroup.childCount).map { ((binding.chipGroup.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() })
    }

    @Test
    fun aVideoLinkIsPreviewedAndHandedToTheEditorAndAnUnknownOneShowsTheError() {
        server.state.table("sns_videos").insert("url" to "https://video.example/watch/1", "title" to "Live clip", "thumbnail_url" to "https://video.example/thumb/1.png")
        val activity = Robolectric.buildActivity(SnsPublishActivity::class.java, SnsPublishActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val next = activity.findViewById<View>(R.id.subheading)
        assertEquals(false, next.isEnabled)

        activity.findViewById<EditText>(R.id.commentText).setText("https://video.example/watch/404")
        activity.findViewById<View>(R.id.actionButton).performClick()
        idleUntil { activity.findViewById<View>(R.id.contentLayout).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.contentLayout).visibility)
        assertEquals(false, next.isEnabled)

        activity.findViewById<EditText>(R.id.commentText).setText("https://video.example/watch/1")
        // The buttons take one tap in a while (setClickAction).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.actionButton).performClick()
        idleUntil { activity.findViewById<TextView>(R.id.footerLeft).text.isNotEmpty() }
        assertEquals("Live clip", activity.findViewById<TextView>(R.id.footerLeft).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.contentScroll).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contentLayout).visibility)

        next.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleEditorActivity::class.java.name, opened.component!!.className)
        val editor = opened.getParcelableExtra<ArticleEditor>("articleEditor")!!
        assertEquals("https://video.example/watch/1", editor.snsUrl)
        assertEquals("Live clip", editor.title)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOwnArticleOpensOnItsScreenAndIsDeletedFromItsMenu() {
        val intent = ArticleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1, false)
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        val binding = ArticleWebViewBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        idleUntil { binding.textView2.text.isNotEmpty() }
        assertEquals("Diary 1", binding.textView2.text.toString())

        binding.imageView2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<MenuDialogFragment>().single()
        val list = CardListBinding.bind(menu.requireView()).itemListContainer
        val cells = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<widget.ActionButton>()
        // Copy, Share, Edit, Delete: the owner's own article.
        assertEquals(4, cells.size)
        cells[3].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }

        assertNull(server.state.table("articles").byId(1))
        assertTrue(activity.isFinishing)
        // The opener drops the article from its list on this result.
        assertEquals("Discard", shadowOf(activity).resultIntent.getParcelableExtra<android.os.Parcelable>("article_detail_result")!!.javaClass.simpleName)
    }

    @Test
    fun theOwnersArticleListHasItsTabsPagesOnScrollAndItsPlusButtonOffersTheSnsLinkForm() {
        val activity = Robolectric.buildActivity(ArticleListContainerActivity::class.java, ArticleListContainerActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabsTabLayout)
        idleUntil { tabs.tabCount > 0 }
        assertEquals(listOf(R.string.common_article_kind_article, R.string.common_article_kind_instagram, R.string.common_article_kind_youtube).map(activity::getString),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The article tab lists the newest 20 of the owner's 25 articles (December 12 back to November 18), then the rest once scrolled to its end.
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OwnerArticleListFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewId)
        val articles = list.adapter as ArticleListAdapter
        idleUntil { articles.itemCount > 0 }
        assertEquals(listOf(20, "Diary 12", "Diary 18"), listOf(articles.itemCount, articles.items.first().title, articles.items.last().title))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.scrollBy(0, 100_000)
        idleUntil { articles.itemCount == 25 }
        assertEquals(25, articles.itemCount)

        // The plus button loads the owner's fan club, then offers the ways to add an article.
        activity.findViewById<View>(R.id.tabsImageView2).performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<AddArticleBottomSheet>().singleOrNull() }
        idleUntil { sheet()?.view != null }
        sheet()!!.requireView().findViewById<View>(R.id.sns_link_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SnsPublishActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
