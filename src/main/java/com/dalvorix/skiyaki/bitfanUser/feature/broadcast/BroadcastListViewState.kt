/*
 * Holds what the broadcast list screen shows: both broadcast lists, their Meta, and a
 * scroll-to-top request.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.broadcast.Broadcast
import app.currency.Meta

internal data class BroadcastListViewState(
    val broadcasts: List<Broadcast>,
    val reservationBroadcasts: List<Broadcast>,
    val meta: Meta,
    val requiredScrollTop: Boolean
) {

    /**
     * Reservations alone are enough to count as having broadcasts.
     */
    val hasBroadcasts: Boolean
        get() = broadcasts.isNotEmpty() || reservationBroadcasts.isNotEmpty()
}
