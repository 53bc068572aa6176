/*
 * Builds the rows for a broadcast list screen: submitLists turns a BroadcastLists value into
 * groupie Groups and passes them, with the list's meta, to the inherited addModels. An optional
 * pager cell of reservation broadcasts comes first, then one BroadcastItem per broadcast, each
 * given the stored constructor values and callbacks.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.graphics.Rect
import app.article.list.BroadcastItem
import app.article.list.ListController
import androidx.fragment.app.FragmentActivity
import com.xwray.groupie.Group
import app.broadcast.Broadcast

class BroadcastListAdapter(
    context: Context,
    private val ownerLogoUrl: String,
    private val isOwnerPage: Boolean,
    private val shouldCopyUrl: Boolean,
    private val onBroadcastClicked: (Broadcast) -> Unit,
    private val onItemClicked: (Broadcast, Rect) -> Unit,
    private val onMenuClicked: (Broadcast, Rect) -> Unit,
) : ListController<Broadcast>() {
    /**
     * The cast throws ClassCastException if the given Context is not a FragmentActivity, so the
     * adapter must be built with an activity context.
     */
    private val activity = context as FragmentActivity


    internal fun submitLists(lists: BroadcastLists) {
        val items = mutableListOf<Group>()
        // With no reservation broadcasts the pager cell is left out, so the first row is the first
        // regular broadcast.
        if (lists.reservationBroadcasts.isNotEmpty()) {
            items.add(
                BroadcastPagerCell(
                    lists.reservationBroadcasts,
                    activity,
                    ownerLogoUrl,
                    onMenuClicked,
                )
            )
        }
        items.addAll(
            lists.broadcasts.map {
                BroadcastItem(
                    broadcast = it,
                    activity = activity,
                    ownerIconUrl = ownerLogoUrl,
                    showCounts = isOwnerPage,
                    isCompact = shouldCopyUrl,
                    onItemClick = onBroadcastClicked,
                    onMenuClick = onItemClicked,
                )
            }
        )
        addModels(items, lists.broadcastsMeta)
    }
}
