/*
 * Attaches an EndlessScrollListener subclass to a RecyclerView laid out by hand, moves it with
 * scrollBy, and reads what the listener reports. The paging state sits in the view's tag: a Meta
 * with page numbers, a TimeMeta, or null for no paging. Recorder keeps every page number and
 * TimeMeta handed on. The optional SwipeRefreshLayout shows whether refresh is switched off away
 * from the top.
 */
package ui.listeners

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.article.TimeMeta
import app.currency.Meta
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Paging on scroll: the next page is asked for only at the end of the list and only if there is one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EndlessScrollListenerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * With 10 rows of 50 px in a 100 px viewport, the content is 500 px tall and at most 400 px
     * can be scrolled.
     */
    private fun list(rows: Int): RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = ViewGroup.LayoutParams(100, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = rows
        }
        // Measured and laid out explicitly because the view is never attached to a window; without
        // this it has no children to scroll.
        measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 100, 100)
    }

    /**
     * Records each call in order; the constructor's first argument is always true here.
     */
    private class Recorder(refresh: SwipeRefreshLayout? = null) : EndlessScrollListener(true, refresh) {
        val pages = mutableListOf<Int>()
        val metas = mutableListOf<TimeMeta>()
        override fun onPageReached(page: Int) { pages += page }
        override fun onMetaChanged(meta: TimeMeta) { metas += meta }
    }

    @Test
    fun theNextPageIsAskedForAtTheEndOfTheListOnly() {
        val view = list(10)
        view.tag = Meta(currentPage = 1, nextPage = 2, totalPages = 3)
        val refresh = SwipeRefreshLayout(context)
        val recorder = Recorder(refresh)
        view.addOnScrollListener(recorder)

        // 100 px down brings rows 2 and 3 into view, which is not the end, so no page is asked
        // for, and refresh is off away from the top.
        view.scrollBy(0, 100)
        assertEquals(emptyList<Int>(), recorder.pages)
        assertFalse(refresh.isEnabled)

        // 1000 px is held to the 300 px that remain, which reaches the last row, so page 2
        // (nextPage) is asked for once.
        view.scrollBy(0, 1000)
        assertEquals(listOf(2), recorder.pages)

        // Back at the top, refresh is on again.
        view.scrollBy(0, -2000)
        assertTrue(refresh.isEnabled)
    }

    @Test
    fun nothingIsAskedForOnTheLastPageOrWithoutPaging() {
        val view = list(10)
        val recorder = Recorder()
        view.addOnScrollListener(recorder)
        // nextPage 0 on page 3 of 3, so reaching the end asks for nothing. With the tag cleared,
        // leaving the end by 10 px and coming back also asks for nothing.
        view.tag = Meta(currentPage = 3, nextPage = 0, totalPages = 3)
        view.scrollBy(0, 1000)
        view.tag = null
        view.scrollBy(0, -10)
        view.scrollBy(0, 10)
        assertEquals(emptyList<Int>(), recorder.pages)
    }

    @Test
    fun timePagingHandsOnTheMetaOfTheFollowingPage() {
        val view = list(10)
        val recorder = Recorder()
        view.addOnScrollListener(recorder)
        // The handed-on meta must equal meta.clearPaging(), and its page must be
        // meta.getPage().nextPage().
        val meta = TimeMeta.createInitial().copy(hasNextPage = true)
        view.tag = meta
        view.scrollBy(0, 1000)
        assertEquals(listOf(meta.clearPaging()), recorder.metas)
        assertEquals(meta.getPage().nextPage(), recorder.metas.single().getPage())
    }
}
