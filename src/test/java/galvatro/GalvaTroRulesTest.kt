/*
 * Checks the time rules behind the event screens. It feeds fixed ServerClock instants to
 * GalvaTroEvent for event status and applying. It feeds them to GalvaTroSchedule and TalkTicket
 * for which talk slot is current. Each slot in the content fixture lasts 60 seconds and is
 * followed by a 10-second interval.
 */
package galvatro

import android.app.Application
import app.talk.GalvaTroSchedule
import app.talk.TalkPhase
import app.talk.TalkState
import app.talk.TalkTicket
import app.time.EventTime
import app.time.ServerClock
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The rules the event screens rest on: event status against the server time, and talk slot order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalvaTroRulesTest {
    private val minute = 60_000L
    private val base = 1_700_000_000_000L

    private fun date(millis: Long) = AppDate(Date(millis))

    /** An event whose talk window is [talkStart, talkEnd], seen at [now] by the server clock. */
    private fun event(now: Long, talkStart: Long, talkEnd: Long, isOwner: Boolean = false, enablePhoto: Boolean = true) =
        GalvaTroEvent(
            key = GalvaTroEventKey("sub", 1), eventId = 1, token = "t", isMainOwner = false, isPublisher = false,
            isObserver = false, lorderioIconUrl = "", lorderioName = "", owner = RelatedUser(), name = "", image = "",
            description = "", sanitizedDescription = "", secPerTicket = 60, talkSec = 60, intervalSec = 10,
            maxTicketCount = 10, soldTicketCount = 1, startDate = date(talkStart - 30 * minute),
            endDate = date(talkEnd + 30 * minute), enablePhoto = enablePhoto, talkStartDate = date(talkStart),
            talkEndDate = date(talkEnd), ticketNumber = "A1", ticketStatus = TicketStatus.Available,
            ticketIds = emptyList(), ownerPhoto = "", userPhoto = "", isOwner = isOwner,
            currentTime = ServerClock(date(now)),
        )

    @Test
    fun eventStatusFollowsTheServerTimeAndTheViewersWindow() {
        // With a 10-minute talk, 11 minutes before it gives Preopen, 5 minutes before gives Open,
        // 5 minutes in gives Active, and 1 minute after the end gives End.
        val start = base + 60 * minute
        val end = start + 10 * minute
        assertEquals(EventStatus.Preopen, event(start - 11 * minute, start, end).status)
        assertEquals(EventStatus.Open, event(start - 5 * minute, start, end).status)
        assertEquals(EventStatus.Active, event(start + 5 * minute, start, end).status)
        assertEquals(EventStatus.End, event(end + minute, start, end).status)
        // An owner follows the whole event window, which starts 30 minutes before the user's talk.
        assertEquals(EventStatus.Active, event(start - 5 * minute, start, end, isOwner = true).status)
        // Applying is allowed only while the status is still Open and photos are enabled.
        assertTrue(event(start - 5 * minute, start, end).canApply)
        assertFalse(event(start + 5 * minute, start, end).canApply)
        assertFalse(event(start - 5 * minute, start, end, enablePhoto = false).canApply)
    }

    private fun content(index: Int, ticket: String, startSec: Long, photo: Boolean = false) = GalvaTroContent(
        index = index, ticketNumber = ticket, ticketCanceled = false, user = RelatedUser(id = index.toLong()),
        startTime = EventTime.fromSeconds(startSec), duration = EventTime.fromSeconds(60),
        interval = EventTime.fromSeconds(10), executePhoto = photo,
    )

    private fun clockAt(seconds: Long) = ServerClock(date(seconds * 1000))

    @Test
    fun scheduleGoesThroughPrepareTalkIntervalAndEnd() {
        // A talks from 1000 to 1060, then B's interval runs from 1060 to 1070 and B talks from
        // 1070 to 1130.
        val contents = listOf(content(0, "A", 1000), content(1, "B", 1070))
        fun stateAt(seconds: Long) =
            GalvaTroSchedule(EventTime.fromSeconds(1000), contents, clockAt(seconds)).getStateNow()
        // 990 is before the first start, so the schedule is in Prepare.
        assertTrue(stateAt(990) is TalkState.Prepare)
        assertEquals(0, (stateAt(1030) as TalkState.Talk).content.index)
        // 1065 falls in the gap before B, so the interval is attributed to B, index 1. The user
        // just before is A, whose id equals its index, 0.
        val interval = stateAt(1065) as TalkState.Interval
        assertEquals(1, interval.content.index)
        assertEquals(0L, interval.justBeforeUserId)
        // 1200 is past B's end at 1130, so the event has ended.
        assertEquals(TalkState.EventEnded, stateAt(1200))
    }

    @Test
    fun ticketPhaseIsWaitTalkThenEndForItsOwnSlotOnly() {
        val contents = listOf(content(0, "A", 1000), content(1, "B", 1070, photo = true))
        fun phaseAt(ticket: String, seconds: Long) =
            TalkTicket(ticket, EventTime.fromSeconds(1000), contents, clockAt(seconds)).phaseNow()
        // The phase is read only from the given ticket's slot. At 1030, B waits while A talks.
        assertTrue(phaseAt("B", 1030) is TalkPhase.Wait)
        assertEquals(1, (phaseAt("B", 1100) as TalkPhase.Talk).content.index)
        // One second after B's end at 1130 the phase is End, and it carries B's photo flag.
        assertEquals(TalkPhase.End(true), phaseAt("B", 1131))
        assertEquals(TalkPhase.None, phaseAt("Z", 1030))
        // The photo countdown runs from 10 to 5 seconds before the end of a talk that takes one.
        val talk = phaseAt("B", 1100) as TalkPhase.Talk
        // B's talk ends at 1130. 1122 is 8 seconds before the end, so the countdown is running.
        // 1126 is 4 seconds before, so it has stopped.
        assertTrue(talk.isInProgress(EventTime.fromSeconds(1122)))
        assertFalse(talk.isInProgress(EventTime.fromSeconds(1126)))
    }
}
