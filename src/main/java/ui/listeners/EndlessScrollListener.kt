package ui.listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.article.TimeMeta
import app.currency.Meta

abstract class EndlessScrollListener(
    private val vertical: Boolean,
    private val swipeRefresh: SwipeRefreshLayout?
) : RecyclerView.OnScrollListener() {

    private fun checkLoadMore(view: RecyclerView) {
        // The paging state comes from the view's tag; any other tag type, or null, loads nothing.
        when (val tag = view.tag) {
            is Meta -> {
                if (tag.hasNextPage()) {
                    // Meta paging passes the next page number to the subclass.
                    onPageReached(tag.nextPage)
                }
            }
            is TimeMeta -> {
                if (tag.getHasNextPage()) {
                    // TimeMeta paging passes a copy with paging cleared rather than a page number;
                    // the subclass decides how to fetch.
                    onMetaChanged(tag.clearPaging())
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (swipeRefresh != null) {
            // If the list is scrolled fully to the top, enable swipe refresh, otherwise disable it.
            if (!recyclerView.canScrollVertically(-1/*up*/)) {
                swipeRefresh.isEnabled = true
            } else if (swipeRefresh.isEnabled) {
                swipeRefresh.isEnabled = false
            }
        }

        // Try to load more once the list can no longer scroll toward its end.
        if ((vertical && !recyclerView.canScrollVertically(1/*down*/)) || (!vertical && !recyclerView.canScrollHorizontally(1/*right*/))) {
            checkLoadMore(recyclerView)
        }
    }

    /**
     * Both hooks default to no-ops; subclasses override the one that matches the tag type they
     * set.
     */
    open fun onPageReached(page: Int) {}
    open fun onMetaChanged(meta: TimeMeta) {}
}
