/*
 * Sends a tip from the article's tip sheet while StoreRule plays the store for the real billing
 * library. The test waits for the sheet and for the store's price. It sends once with the purchase
 * unpaid, then waits out the button's throttle and sends again with the purchase paid. Last, it
 * reads the backend's shot_tips and article_tips tables and the store's owned products.
 */
package app.purchase2

import android.os.Looper
import backend.BackendRule
import billing.StoreRule
import binding2.CommentBinding
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Sending a tip from an article's tip sheet, through the app's graph, the billing library and the store stand-in,
 * signed in as the seed's fan: the sheet shows the store's prices; a purchase the fan closes at the store records
 * nothing; sent again and bought, the backend records the tip with its comment and the store's purchase is consumed.
 */
@RunWith(RobolectricTestRunner::class)
class TipSendTest {
    @get:Rule
    val server = BackendRule()

    @get:Rule
    val store = StoreRule()

    @Test
    fun aTipIsRecordedOnlyWhenTheStoreSellsIt() {
        signedInClient()
        val (activity, article) = tipFromArticle("Lovely diary")
        // The sheet is added asynchronously after the tap, so the test waits for it before calling
        // single().
        await("the tip sheet") { activity.supportFragmentManager.fragments.any { it is CommentDialogFragment } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CommentDialogFragment>().single()
        val tips = CommentBinding.bind(sheet.requireView())
        // "¥120" can only come from StoreRule, so this wait proves that the sheet priced the tip
        // at the store.
        await("the store's prices") { tips.tipPrice.text.toString() == "¥120" }
        // The row count is taken as a baseline, so the checks below count only this test's tips.
        val before = server.state.table("article_tips").rows.size

        tips.sendButton.performClick()
        // An unpaid answer is the fan closing the store without paying.
        store.answerPurchase(paid = false)
        // The send button takes a click again after its throttle window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After the canceled purchase, the transaction row stays "init", and no article tip is
        // recorded.
        assertEquals("init", server.state.table("shot_tips").rows.single().string("status"))
        assertEquals(before, server.state.table("article_tips").rows.size)

        tips.sendButton.performClick()
        store.answerPurchase(paid = true)
        // The paid purchase completes the transaction on the server, so the test waits for a
        // "completed" row.
        await("the tip") { server.state.table("shot_tips").rows.any { it.string("status") == "completed" } }
        val tip = server.state.table("article_tips").rows.last()
        assertEquals(before + 1, server.state.table("article_tips").rows.size)
        // One tip counts 10. The seed article's 45 hearts therefore become the 55 awaited below.
        assertEquals(10L, tip.long("tip_count"))
        assertEquals("Lovely diary", tip.string("body"))
        // The canceled transaction was dropped, the paid one completed; the store's purchase was consumed.
        assertEquals(1, server.state.table("shot_tips").rows.size)
        // An empty owned list means the purchase was consumed, so the same tip can be bought
        // again.
        assertTrue(store.store.ownedProducts().isEmpty())
        await("the article's hearts") { article.tipCount.text.toString() == "55" }
    }
}
