/*
 * Groups the broadcasts, their Meta and the reservation broadcasts into one value.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.broadcast.Broadcast
import app.currency.Meta

internal data class BroadcastLists(
    val broadcasts: List<Broadcast>,
    val broadcastsMeta: Meta,
    val reservationBroadcasts: List<Broadcast>
)
