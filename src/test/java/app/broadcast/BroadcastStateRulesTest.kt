/*
 * Covers how server status and platform keys map to StatusKind and CommentVisibility, and how
 * BroadcastPhase.fromBroadcast and BroadcastArchive combine status, platform, upload state and
 * show window. The broadcast helper builds a Broadcast from raw keys, so each case reads like
 * server data. daysFromNow sets dates relative to the current time, so the window checks hold on
 * any day they run.
 */
package app.broadcast

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** The broadcast states the server reports, and the screen phase the app derives from them. */
class BroadcastStateRulesTest {
    /**
     * One day in milliseconds. The L makes it a Long, so days * day in daysFromNow is Long
     * arithmetic too.
     */
    private val day = 24 * 60 * 60 * 1000L
    private fun daysFromNow(days: Int) = AppDate(Date(System.currentTimeMillis() + days * day))

    /**
     * Defaults are platform all and an empty archive, so only the status varies unless a test
     * passes more.
     */
    private fun broadcast(status: String, platform: String = "all", archive: BroadcastArchive = BroadcastArchive()) =
        Broadcast(status = StatusKind.fromKey(status), platform = CommentVisibility.fromKey(platform), archive = archive)

    @Test
    fun statusKeysMapToKindsAndOnlyReservationAndStreamingAreInProgress() {
        assertEquals(StatusKind.Reservation, StatusKind.fromKey("standby"))
        assertEquals(StatusKind.Streaming, StatusKind.fromKey("on_air"))
        assertEquals(StatusKind.Completed, StatusKind.fromKey("successful"))
        // Both successful and failure end as Completed, while deleted maps to Error.
        assertEquals(StatusKind.Completed, StatusKind.fromKey("failure"))
        assertEquals(StatusKind.Error, StatusKind.fromKey("deleted"))
        // Of the kinds shown, isActive is true only for Reservation and Streaming.
        assertTrue(broadcast("standby").isActive && broadcast("on_air").isActive)
        assertFalse(broadcast("successful").isActive)
        // a live broadcast plays its own url, a finished one its archive's
        val live = Broadcast(status = StatusKind.Streaming, url = "live", archive = BroadcastArchive(url = "archive"))
        assertEquals("live", live.effectiveUrl)
        assertEquals("archive", live.copy(status = StatusKind.Completed).effectiveUrl)
    }

    @Test
    fun phaseFollowsStatusAndArchiveAndAPrivatePlatformWins() {
        val shown = BroadcastArchive(uploadStatus = InitStatus.Success, showStatus = true)
        // Platform none wins even over on_air: a private platform yields PlatformPrivate whatever
        // the status.
        assertEquals(BroadcastPhase.PlatformPrivate, BroadcastPhase.fromBroadcast(broadcast("on_air", platform = "none")))
        assertEquals(BroadcastPhase.Reservation, BroadcastPhase.fromBroadcast(broadcast("standby")))
        assertEquals(BroadcastPhase.Streaming, BroadcastPhase.fromBroadcast(broadcast("on_air")))
        // A Completed broadcast is split by its archive. Shown and uploaded gives ArchivePublic,
        // hidden gives ArchivePrivate, an upload still at Init gives Archiving, and an end time
        // yesterday gives ArchiveEnd.
        assertEquals(BroadcastPhase.ArchivePublic, BroadcastPhase.fromBroadcast(broadcast("successful", archive = shown)))
        assertEquals(BroadcastPhase.ArchivePrivate,
            BroadcastPhase.fromBroadcast(broadcast("successful", archive = shown.copy(showStatus = false))))
        assertEquals(BroadcastPhase.Archiving,
            BroadcastPhase.fromBroadcast(broadcast("successful", archive = shown.copy(uploadStatus = InitStatus.Init))))
        assertEquals(BroadcastPhase.ArchiveEnd,
            BroadcastPhase.fromBroadcast(broadcast("successful", archive = shown.copy(showEndDatetime = daysFromNow(-1)))))
    }

    @Test
    fun archiveIsShownOnlyInsideItsWindow() {
        val archive = BroadcastArchive(showStatus = true)
        // With showStatus true and no start or end time set, the archive counts as showing now.
        assertTrue(archive.isShowingNow)
        assertFalse(archive.copy(showStatus = false).isShowingNow)
        assertFalse(archive.copy(showStartDatetime = daysFromNow(1)).isShowingNow)
        assertTrue(archive.copy(showStartDatetime = daysFromNow(-1), showEndDatetime = daysFromNow(1)).isShowingNow)
        // An end time in the past both stops it showing and sets isShowEnded.
        val ended = archive.copy(showEndDatetime = daysFromNow(-1))
        assertFalse(ended.isShowingNow)
        assertTrue(ended.isShowEnded)
    }

    @Test
    fun platformKeysAndWhichCanBeShared() {
        // The key web maps to Limited, which can be shared like Public, while Private cannot.
        assertEquals(CommentVisibility.Limited, CommentVisibility.fromKey("web"))
        // An unrecognised key falls back to None rather than failing.
        assertEquals(CommentVisibility.None, CommentVisibility.fromKey("unknown"))
        assertTrue(CommentVisibility.Public.isShareable && CommentVisibility.Limited.isShareable)
        assertFalse(CommentVisibility.Private.isShareable)
        // a reservation counts as platform-active only on a known platform
        assertTrue(broadcast("standby").isPlatformActive)
        assertFalse(broadcast("standby", platform = "").isPlatformActive)
    }
}
