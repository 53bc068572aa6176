package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import adapter.BaseListAdapter
import app.article.list.BroadcastItem
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.broadcast.Broadcast

class BroadcastListAdapter(
    private val activity: FragmentActivity,
    private val ownerIconUrl: String,
    private val isOwner: Boolean,
    private val isEditable: Boolean,
    private val onItemClick: (Broadcast) -> Unit,
    private val onMenuClick: (Broadcast, View) -> Unit,
    private val onReservationMenuClick: (Broadcast, View) -> Unit,
) : BaseListAdapter() {

    /**
     * Builds the whole list from scratch on each call, so the previous items are replaced and
     * never merged.
     */
    fun submitLists(lists: BroadcastLists) {
        val items = mutableListOf<Any>()
        // The reservation pager is added only when there are reservations, and it always sits
        // above the regular rows.
        if (lists.reservationBroadcasts.isNotEmpty()) {
            items.add(
                BroadcastPagerCell(
                    lists.reservationBroadcasts,
                    activity,
                    ownerIconUrl,
                    onReservationMenuClick,
                )
            )
        }
        items.addAll(
            lists.broadcasts.map {
                BroadcastItem(
                    broadcast = it,
                    activity = activity,
                    ownerIconUrl = ownerIconUrl,
                    isOwner = isOwner,
                    isEditable = isEditable,
                    onClick = onItemClick,
                    onMenuClick = onMenuClick,
                )
            }
        )
        // The meta from lists is passed along with the combined items, although the pager cell is
        // also counted among them.
        submitItems(items, lists.broadcastsMeta)
    }
}
