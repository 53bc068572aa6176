/*
 * Fills a GroupieAdapter with one BroadcastSimpleItem for each broadcast in the list given at
 * construction.
 */
package app.article.list

import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import app.broadcast.Broadcast
import com.xwray.groupie.GroupieAdapter

class BroadcastSectionAdapter(
    private val items: List<Broadcast>,
    private val activity: FragmentActivity,
    private val ownerIconUrl: String,
    private val onMenuClick: (Broadcast, Rect) -> Unit,
) : GroupieAdapter() {
    /**
     * Appends rather than replaces, so a second call adds every row again.
     */
    fun addAllItems() {
        items.forEach { broadcast ->
            add(
                BroadcastSimpleItem(
                    broadcast = broadcast,
                    activity = activity,
                    ownerIconUrl = ownerIconUrl,
                    onMenuClick = onMenuClick,
                ),
            )
        }
    }
}
