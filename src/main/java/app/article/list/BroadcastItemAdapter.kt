/*
 * Wraps each broadcast in a BroadcastItem that shares the adapter's activity, owner icon, layout
 * flags and callbacks. It then passes the whole list, with its Meta, to the inherited updateItems.
 */
package app.article.list

import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import app.currency.Meta
import app.broadcast.Broadcast

class BroadcastItemAdapter(
    private val activity: FragmentActivity,
    private val ownerIconUrl: String,
    private val isLandscape: Boolean,
    private val compact: Boolean,
    private val onItemClick: (Broadcast) -> Unit,
    private val onMenuClick: (Broadcast, Rect) -> Unit,
) : BroadcastStatus() {

    /**
     * リスト更新
     */
    fun setItems(items: List<Broadcast>, meta: Meta) {
        // showCounts takes its value from isLandscape, so in landscape every item gets the blurred
        // layout and visible counts.
        val list = buildList {
            addAll(
                items.map {
                    BroadcastItem(
                        broadcast = it,
                        activity = activity,
                        ownerIconUrl = ownerIconUrl,
                        showCounts = isLandscape,
                        isCompact = compact,
                        onItemClick = onItemClick,
                        onMenuClick = onMenuClick,
                    )
                },
            )
        }

        // The full list is rebuilt on each call, not merged with earlier items.
        updateItems(list, meta)
    }
}
