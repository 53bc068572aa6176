/*
 * Shows a list of broadcasts as one Groupie item holding a pager. Each bind builds a new
 * BroadcastSectionAdapter from the items, activity, owner icon URL and menu callback, and fills it
 * with addAllItems. Menu taps reach onMenuClick with the broadcast and a Rect. A page transformer
 * shifts the pages so that the neighbouring pages stay partly in view.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.article.databinding.PagerLayoutBinding
import app.article.list.BroadcastSectionAdapter
import app.broadcast.Broadcast
import com.xwray.groupie.viewbinding.BindableItem
import app.common.res.LayoutIds
import util.dpToPxInt

internal class BroadcastPagerCell(
    private val items: List<Broadcast>,
    private val activity: FragmentActivity,
    private val ownerIconUrl: String,
    private val onMenuClick: (Broadcast, Rect) -> Unit
) : BindableItem<PagerLayoutBinding>(0L) {

    override fun initializeViewBinding(view: View) =
        PagerLayoutBinding.bind(view)

    override fun getLayout(): Int = LayoutIds.pagerLayout

    override fun bind(viewBinding: PagerLayoutBinding, position: Int) {
        with(viewBinding.viewPager) {
            // Keeps two pages on each side built, so the shifted neighbours are already laid out
            // when they come into view.
            offscreenPageLimit = 2
            setPageTransformer(::translatePage)
            adapter = BroadcastSectionAdapter(
                items,
                activity,
                ownerIconUrl,
                onMenuClick
            ).apply {
                addAllItems()
            }
        }
    }

    companion object {
        private fun translatePage(page: View, position: Float) {
            // Shifts each page against its offset by 24 dp per page: at position 1 it moves 24 dp
            // left, and at -1 it moves 24 dp right.
            page.translationX = -position * dpToPxInt(24)
        }
    }
}
