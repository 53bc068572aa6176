package violation

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import app.account.api.bitfanUserApi
import app.article.databinding.CardListBinding
import app.purchase2.signedInClient
import backend.BackendRule
import base.EventChannel
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity
import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleNavigatorImpl
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import menu.MenuDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.binding.ArticleBinding

/**
 * Reporting a violation: from an article's menu, through the app's graph, the report dialog sends the chosen
 * issue and detail to the backend stand-in; and the refused path.
 */
@RunWith(RobolectricTestRunner::class)
class ViolationReportTest {
    @get:Rule
    val server = BackendRule()

    /**
     * Polls for up to 10 seconds, idling the main looper every 10 ms so posted values arrive; if
     * the value is still null by then, the !! fails the test. It differs from the imported await,
     * which takes a label and a condition.
     */
    private fun <T> EventChannel<T>.await(): T {
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun anArticlesMenuReportsItWithTheChosenIssueAndDetail() {
        // Needed first: the article route calls user(), so an unsigned request gets 401 and the
        // title would stay empty.
        signedInClient()
        val intent = ArticleNavigatorImpl().createIntent(RuntimeEnvironment.getApplication(), 1)
        val activity = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        val article = ArticleBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        await("the article") { article.articleTitle.text.isNotEmpty() }
        article.menuButton.performClick()
        // Lets the menu dialog attach before the fragment list is read; single() fails on none or
        // more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<MenuDialogFragment>().single()
        val cells = CardListBinding.bind(menu.requireView()).itemListContainer
        // Copy, Share, Web, Report.
        cells.getChildAt(cells.childCount - 1).performClick()
        lateinit var dialog: ViolationDialogFragment
        await("the report dialog") {
            // Captures the dialog only once its view exists, since requireView below needs it.
            activity.supportFragmentManager.fragments.filterIsInstance<ViolationDialogFragment>().singleOrNull()?.also { dialog = it }?.view != null
        }

        val view = dialog.requireView()
        val send = view.findViewById<Button>(R.id.sendButton)
        assertEquals(BroadcastStatus.entries.size, view.findViewById<RadioGroup>(R.id.optionGroup).childCount)
        // Sending stays disabled until an issue is chosen and a detail written.
        assertFalse(send.isEnabled)
        // Uses the entry's ordinal as the radio id, so this picks Slander only while the option
        // ids are the ordinals.
        view.findViewById<RadioGroup>(R.id.optionGroup).check(BroadcastStatus.Slander.ordinal)
        view.findViewById<EditText>(R.id.detail).setText("Rude article")
        assertTrue(send.isEnabled)
        send.performClick()
        // The dialog leaving the manager shows the post has finished.
        await("the report sent") { !dialog.isAdded }

        // A club's article is reported as the club's content (its via_id).
        val row = server.state.table("violations").rows.single()
        assertEquals("Club::Content", row.string("target_type"))
        // The issue is stored under its lowercase name.
        assertEquals("slander", row.string("issue_type"))
        assertEquals(101L, row.long("target_id"))
        assertEquals("Rude article", row.string("body"))
    }

    @Test
    fun aRefusedReportShowsAnErrorAndStoresNothing() {
        val viewModel = ViolationViewModel(ViolationRepository(bitfanUserApi()))

        viewModel.submit(ViolationTarget.FeedOwner, BroadcastStatus.Other, 2, "")

        assertTrue(viewModel.error.await().isNotEmpty())
        assertTrue(server.state.table("violations").rows.isEmpty())
        // Loading must be back to false once the failure has arrived.
        assertEquals(false, viewModel.loading.value)
    }
}
