/*
 * Drives ArticleActivity through the app's graph against the test backend, signed in before each
 * test. One test opens the comment tab and checks the article's title, heart count, media and
 * comment. It then posts, likes and deletes a comment, and checks the backend afterwards. The
 * other test opens the hearts' sheet from the count. Views are read only after awaits, because
 * loads answer asynchronously.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.article

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.article.Tip
import app.article.databinding.CardListBinding
import app.purchase2.signedInClient
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ArticleTab
import menu.MenuDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The article screen through the app's graph, opened by its own intent and signed in as the seed's fan, against the
 * backend stand-in: the article with its media, hearts and comments; a comment posted, liked and deleted; the
 * hearts' sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleScreenTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        // Runs after BackendRule has started the server, since rules wrap @Before.
        signedInClient()
    }

    private fun RecyclerView.row(position: Int): View {
        // Without a layout pass the list has no view holders; an exact width of 1080 and an
        // unspecified height let every row be laid out.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun anArticleShowsItsBodyHeartsAndCommentsAndTakesLikesAndDeletesAComment() {
        val intent = ArticleActivity.createIntent(RuntimeEnvironment.getApplication(), 1, ArticleTab.Comment)
        val activity = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        val comments = activity.findViewById<RecyclerView>(R.id.commentList)
        await("the comments") { (comments.adapter?.itemCount ?: 0) > 0 }
        val adapter = comments.adapter as CommentAdapter
        // Reads the adapter again on each call, so it follows posts and deletions.
        val bodies = { (0 until adapter.itemCount).map { adapter.itemAt(it).sanitizedBody } }

        assertEquals("Diary 1", activity.findViewById<TextView>(R.id.articleTitle).text.toString())
        assertEquals("45", activity.findViewById<TextView>(R.id.tipCount).text.toString())
        // Its one image in the media pager.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.mediaPager).adapter!!.count)
        // Opened on the comment tab: the comments show, the hearts wait behind their tab.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tipList).visibility)
        assertEquals(listOf("Congratulations!"), bodies())

        activity.findViewById<TextView>(R.id.commentEdit).text = "Lovely"
        activity.findViewById<View>(R.id.commentSendButton).performClick()
        await("the posted comment") { adapter.itemCount == 2 }
        // Sorted, because where the new comment is placed is not checked.
        assertEquals(listOf("Congratulations!", "Lovely"), bodies().sorted())
        assertEquals("2", activity.findViewById<TextView>(R.id.commentCount).text.toString())

        // The index is taken now and reused while the list keeps two items.
        val other = bodies().indexOf("Congratulations!")
        comments.row(other).findViewById<View>(R.id.commentLikeIcon).performClick()
        await("the like") { adapter.itemAt(other).likeFlag }
        // row lays the list out again, so the count is read from the rebound row.
        assertEquals("1", comments.row(other).findViewById<TextView>(R.id.commentLikeCount).text.toString())

        // The own comment's menu offers Delete; once deleted the backend and the list lose it.
        comments.row(bodies().indexOf("Lovely")).findViewById<View>(R.id.commentMenuButton).performClick()
        // Waits until the menu dialog has its view, which holds the menu entries.
        await("the comment menu") { activity.supportFragmentManager.fragments.any { it is MenuDialogFragment && it.view != null } }
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<MenuDialogFragment>().single()
        // Clicks the first entry of the menu's list, the Delete that the own comment's menu
        // offers.
        CardListBinding.bind(menu.requireView()).itemListContainer.getChildAt(0).performClick()
        await("the deletion") { adapter.itemCount == 1 }
        assertEquals(listOf("Congratulations!"), bodies())
        // The backend keeps only the other comment of article 1.
        assertEquals(listOf("Congratulations!"), server.state.table("article_comments").filter { it.long("article_id") == 1L }.map { it.string("body") })
    }

    @Test
    fun theHeartsCountOpensTheSheetOfWhoSentThemNewestFirst() {
        val intent = ArticleActivity.createIntent(RuntimeEnvironment.getApplication(), 1, ArticleTab.Tip)
        val activity = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        // Waits for the article to load before the count is tapped.
        await("the article") { activity.findViewById<TextView>(R.id.tipCount).text.toString() == "45" }

        activity.findViewById<View>(R.id.tipCount).performClick()
        // Looked up again on each call, because the sheet is added only after the tap.
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<ArticleFragment>().singleOrNull() }
        await("the hearts' sheet") { sheet()?.view?.findViewById<RecyclerView>(R.id.userList)?.adapter?.itemCount == 3 }
        val tips = sheet()!!.requireView().findViewById<RecyclerView>(R.id.userList).adapter as TipUserAdapter
        // Pairs of nickname and heart count, in the list's order, which must be newest first.
        assertEquals(listOf("Fan One" to 5, "Owner One" to 30, "Fan One" to 10), tips.items.map { (it as Tip).getUser().nickname to it.getTipCount() })
    }
}
