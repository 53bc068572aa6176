/*
 * Records whether any reserved broadcasts and any soon-starting ones exist, using only whether
 * each list is empty; Empty is the both-false value.
 */
package app.broadcast

data class BroadcastReservationStat constructor(
    val existsReservation: Boolean,
    val existsStartSoon: Boolean
) {
    companion object {
        val Empty: BroadcastReservationStat = BroadcastReservationStat(false, false)

        fun fromLists(broadcasts: List<Broadcast>, startSoonBroadcasts: List<Broadcast>): BroadcastReservationStat {
            return BroadcastReservationStat(broadcasts.isNotEmpty(), startSoonBroadcasts.isNotEmpty())
        }
    }
}
