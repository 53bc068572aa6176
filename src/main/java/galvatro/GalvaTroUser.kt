/*
 * A related user's ticket and talk-slot row. Availability is exposed through TicketStatus rather
 * than the raw status field.
 */
package galvatro

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

data class GalvaTroUser(
    val index: Int,
    val user: RelatedUser,
    val ticketCount: Int,
    val ticketNumber: String,
    private val ticketStatus: TicketStatus,
    val startDate: AppDate,
    val talkSec: Int,
) {
    /**
     * True only for TicketStatus.Unavailable; the None, Available and Used values all give false.
     */
    val isTicketUnavailable get() = ticketStatus.isUnavailable

    // One-based position derived from the zero-based index
    val number get() = index + 1
}
