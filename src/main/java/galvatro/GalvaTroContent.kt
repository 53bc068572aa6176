/*
 * Models one slot in a talk schedule: zero-based index, ticket, user and times, ending at
 * startTime plus duration with an interval window before startTime.
 */
package galvatro

import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import app.time.EventTime

data class GalvaTroContent(
    val index: Int,
    val ticketNumber: String,
    val ticketCanceled: Boolean,
    val user: RelatedUser,
    val startTime: EventTime,
    val duration: EventTime,
    val interval: EventTime,
    val executePhoto: Boolean
) {
    val endTime get() = startTime + duration

    val isExecutePhoto get() = executePhoto

    fun isEndedAt(talkTime: EventTime): Boolean {
        // The end instant already counts as ended, so a 5-minute slot starting at 10:00 is ended
        // at exactly 10:05.
        return (talkTime compareMillis endTime) >= 0
    }

    fun isInInterval(talkTime: EventTime): Boolean {
        return talkTime in (startTime - interval)..startTime
    }

    fun isInDuration(talkTime: EventTime): Boolean {
        return talkTime in startTime..endTime
    }

    val turnNumber get() = index + 1

    val isFirst get() = index == 0

    companion object
}
