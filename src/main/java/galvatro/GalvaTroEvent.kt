/*
 * Holds one event's settings, the viewer's roles and ticket, and its talk schedule as
 * GalvaTroContent entries. status is recomputed from the mutable currentTime on each read, so two
 * reads can differ as the clock advances; canApply combines it with the owner and photo flags.
 */
package galvatro

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import app.time.ServerClock

data class GalvaTroEvent(
    val key: GalvaTroEventKey,
    val eventId: Long,
    val token: String,
    val isMainOwner: Boolean,
    val isPublisher: Boolean,
    val isObserver: Boolean,
    val lorderioIconUrl: String,
    val lorderioName: String,
    val owner: RelatedUser,
    val name: String,
    val image: String,
    val description: String,
    val sanitizedDescription: String,
    val secPerTicket: Long,
    val talkSec: Long,
    val intervalSec: Long,
    val maxTicketCount: Int,
    val soldTicketCount: Int,
    val startDate: AppDate,
    val endDate: AppDate,
    val enablePhoto: Boolean,
    val talkStartDate: AppDate,
    val talkEndDate: AppDate,
    val ticketNumber: String,
    val ticketStatus: TicketStatus,
    val ticketIds: List<Long>,
    val ownerPhoto: String,
    val userPhoto: String,
    val isOwner: Boolean = false,
    var currentTime: ServerClock = ServerClock(),
    val contents: List<GalvaTroContent> = emptyList(),
    val bannedUserIds: Set<Long> = emptySet()
) {
    val status: EventStatus
        get() {
            val time = currentTime.currentDate()
            // Owners are measured against the whole event span startDate..endDate, everyone else
            // against talkStartDate..talkEndDate.
            val talkStartDate = if (isOwner) startDate else this.talkStartDate
            val openDate = talkStartDate.minusMinutes(OPEN_MINUTES)
            val endDate = if (isOwner) this.endDate else this.talkEndDate
            // Branches are checked in order and the ranges are inclusive, so a time equal to
            // talkStartDate is Open, not Active; with a 12:00 talk start, 11:49 is Preopen, 11:50
            // Open, 12:01 Active until the end date, then End.
            return when {
                time < openDate -> EventStatus.Preopen
                time in openDate..talkStartDate -> EventStatus.Open
                time in talkStartDate..endDate -> EventStatus.Active
                else -> EventStatus.End
            }
        }

    fun isBanned(userId: Long) = bannedUserIds.contains(userId)

    /**
     * 応募可能
     */
    val canApply get() = !isOwner && status.isAccepting() && enablePhoto

    val isPhotoAvailable get() = enablePhoto && !isObserver

    val hasContents: Boolean
        get() = contents.isNotEmpty()

    companion object {
        const val OPEN_MINUTES = 10
    }
}
