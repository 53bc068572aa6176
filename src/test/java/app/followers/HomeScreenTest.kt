package app.followers

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.purchase2.signedInClient
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerActivity
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeNewsDetailActivity
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home tab through the app's graph, signed in as the seed's fan against the backend stand-in: the followed
 * owners show and page on when scrolled to their end, a keyword search lists the owners it finds and a found owner's
 * page opens and follows it; the critical notice's banner reads as text and opens its news.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Each test gets its own BackendRule; server.state is its data, which tests seed before
     * opening screens and read afterwards.
     */
    @get:Rule
    val server = BackendRule()

    /**
     * Collects text depth first, including EditText, which is a TextView. Views that are neither
     * TextViews nor ViewGroups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * RecyclerView creates children only when laid out, so the list is measured and laid out at a
     * fixed 1080 by 1920 size. Only rows that fit this size are returned.
     */
    private fun shown(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    /** The main tabs signed in as the seed's fan, and their home page once shown. */
    private fun openHome(): Pair<TabActivity, HomeFragment> {
        // Called before the activity is built, so TabActivity starts already signed in.
        signedInClient()
        val tabs = Robolectric.buildActivity(TabActivity::class.java, TabActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        lateinit var page: HomeFragment
        // singleOrNull() is null when there are zero HomeFragments or several, and takeIf waits
        // for the fragment's view; page is assigned as a side effect once both hold.
        await("the home page") { tabs.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().singleOrNull()?.takeIf { it.view != null }?.also { page = it } != null }
        return tabs to page
    }

    @Test
    fun homeListsTheFollowedOwnersAndTheSearchOpensAFoundOwnerWhosePageFollowsIt() {
        val (tabs, page) = openHome()

        val home = page.requireView().findViewById<RecyclerView>(R.id.homeInfoRecyclerView)
        // The seed's fan follows owner01 (shown under its user's nickname), not owner02.
        await("the followed owners") { "Owner One" in shown(home) }
        // owner02, shown as "Ren Kato", is not followed, so it must be absent from home.
        assertEquals(false, "Ren Kato" in shown(home))

        // Enter on a keyword searches the owners by name; the overlay shows what it found.
        val search = page.requireView().findViewById<EditText>(R.id.searchEditText)
        search.setText("Ren")
        // Only an ACTION_DOWN for Enter is sent, and that is enough to start the search.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val found = page.requireView().findViewById<RecyclerView>(R.id.searchModeOwnerList)
        await("the found owners") { found.visibility == View.VISIBLE && "Ren Kato" in shown(found) }
        // Filtering to the two owner names ignores the rows' other texts and shows that "Owner
        // One" was filtered out by the search.
        assertEquals(listOf("Ren Kato"), shown(found).filter { it == "Ren Kato" || it == "Owner One" })

        found.getChildAt(0).performClick()
        val opened = shadowOf(tabs).nextStartedActivity
        assertEquals(OwnerActivity::class.java.name, opened.component?.className)
        // The found row opens OwnerActivity for owner02 through the extra named feedOwnerCode.
        assertEquals("owner02", opened.getStringExtra("feedOwnerCode"))

        // The owner's page follows the owner.
        val owner = Robolectric.buildActivity(OwnerActivity::class.java, opened).setup().get()
        val follow = owner.findViewById<View>(R.id.owner_follow_button)
        await("the follow") {
            // The button is clicked on each poll while it is shown, until the backend's follows
            // table holds user 1, the seed's fan, following owner02.
            if (follow.isShown) follow.performClick()
            server.state.table("follows").find { it.long("user_id") == 1L && it.string("owner_code") == "owner02" } != null
        }
    }

    @Test
    fun theHomeListPagesOnToTheNextFollowedOwnersWhenScrolledToItsEnd() {
        // The fan follows 25 more owners: a page holds 20.
        repeat(25) {
            server.state.table("owners").insert("code" to "more$it", "name" to "More $it", "user_id" to 0L, "stock_name" to "")
            server.state.table("follows").insert("user_id" to 1L, "owner_code" to "more$it")
        }
        val home = openHome().second.requireView().findViewById<RecyclerView>(R.id.homeInfoRecyclerView)
        await("the first page") { "More 0" in shown(home) }
        // A first page that fits the screen asks for the next one as soon as it is laid out, at times before it is
        // read here; a longer one when scrolled to its end. Either way the 26th owner comes only with the next page.
        await("the next page") { home.scrollBy(0, 100_000); "More 24" in shown(home) }
    }

    @Test
    fun theCriticalNoticeBannerReadsAsTextAndOpensItsNews() {
        val (tabs, page) = openHome()
        val banner = page.requireView().findViewById<TextView>(R.id.systemNoticeText)
        await("the critical notice") { banner.isShown }
        // The banner shows the critical notice's text as plain text.
        assertEquals("Maintenance on 12/20", banner.text.toString())

        page.requireView().findViewById<View>(R.id.systemNoticeLayout).performClick()
        // Clicking the layout that holds the banner, not the text view itself, opens the news
        // detail.
        assertEquals(NoticeNewsDetailActivity::class.java.name, shadowOf(tabs).nextStartedActivity.component?.className)
    }
}
