/*
 * Drives BroadcastRepository through signedInApi against BackendRule's seeded data, signed in as
 * the fan unless a test signs in again as the owner. signIn replaces the repository, so every call
 * after it uses the new user's token. Tests cover the fanclub list, comment paging, enquete
 * answers, and the owner's path from reservation through live to archive.
 */
package app.account.api

import app.broadcast.BroadcastPhase
import app.broadcast.StatusKind
import app.purchase2.signedInApi
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * The rules the broadcast jobs rest on, through BroadcastRepository, its mappers and the real Retrofit API against the
 * backend stand-in: the fanclub's list, comment paging, enquete counting, and the broadcast states the owner's
 * start and finish move through.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastRepositoryTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var repository: BroadcastRepository

    @Before
    fun setUp() {
        signIn("fan@example.com")
    }

    private fun signIn(email: String) {
        // Builds a new repository instead of changing a token, so any reference kept from before
        // still uses the old user.
        repository = BroadcastRepository(signedInApi(email))
    }

    @Test
    fun theFanclubListShowsLiveReservedAndArchivedBroadcasts() = runBlocking {
        val (broadcasts, meta) = repository.getUserBroadcastsPage("owner01", null, false)

        // The order is live, then reserved, then public archive, each phase derived from its
        // broadcast by BroadcastPhase.
        assertEquals(listOf(BroadcastPhase.Streaming, BroadcastPhase.Reservation, BroadcastPhase.ArchivePublic),
            broadcasts.map { BroadcastPhase.fromBroadcast(it) })
        assertFalse(meta!!.hasNextPage())
        val archive = repository.getBroadcast("owner01", "arch0003")
        assertEquals("https://media.invalid/archive/arch0003.mp4", archive.effectiveUrl)
        // Completed archive video here is landscape, as isPortrait reports.
        assertFalse(archive.isPortrait)
        assertEquals("live0001", repository.getBroadcastById("owner01").urlToken)
    }

    @Test
    fun aViewerPostsCommentsAndReadsThemNewestFirstPageByPage() = runBlocking {
        val posted = repository.postBroadcastComment("owner01", "live0001", "Great show")
        assertEquals("Great show", posted.body)
        // The fan's comment carries ownerFlag false; the owner's seeded comment checked below
        // carries true.
        assertFalse(posted.ownerFlag)

        // Twenty more comments plus the first one and two seeded ones make 23, the count checked
        // at the end.
        repeat(20) { repository.postBroadcastComment("owner01", "live0001", "comment $it") }
        val (first, meta) = repository.getBroadcastComments("owner01", "live0001", true, false, null)
        assertEquals(20, first.size)
        assertEquals("comment 19", first.first().body)
        // With 23 comments and 20 per page, the next page is 2; it holds the three oldest, with
        // the newest first.
        assertEquals(2, meta!!.nextPage)
        val (second, _) = repository.getBroadcastComments("owner01", "live0001", true, false, 2)
        assertEquals(listOf("Great show", "Welcome, everyone", "Hello!"), second.map { it.body })
        assertTrue(second[1].ownerFlag)
        assertEquals(23, repository.getBroadcast("owner01", "live0001").commentCount)
    }

    @Test
    fun answeringAnEnqueteShowsTheCountedResultsOnce() = runBlocking {
        val open = repository.getBroadcastEnquete("owner01", "live0001")!!
        // A null choiceId means the signed-in user has not answered yet.
        assertNull(open.choiceId)
        assertEquals(listOf("Song A", "Song B", "Song C"), open.choices.map { it.text })

        repository.createBroadcastEnquete("owner01", "live0001", open.enqueteId, 1)

        val answered = repository.getBroadcastEnquete("owner01", "live0001")!!
        assertEquals(1L, answered.choiceId)
        // Rates are percentages of all answers; 50, 50, 0 means two answers in all split across
        // the first two choices, so the seed holds one answer besides this one.
        assertEquals(listOf(50, 50, 0), answered.choices.map { it.rate })
        // A second answer from the same user is refused with 422.
        val again = runCatching { repository.createBroadcastEnquete("owner01", "live0001", open.enqueteId, 2) }
        assertEquals(422, (again.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun theOwnerStartsAReservationAndStopsItIntoAnArchive() = runBlocking {
        signIn("owner@example.com")
        assertTrue(repository.isBroadcastAvailable())
        // Finishes the seeded live broadcast before the reservation is started.
        repository.finishBroadcast("live0001", 30)

        repository.startBroadcast("resv0002", 720, 1280, 30, true)
        assertEquals(StatusKind.Streaming, repository.getBroadcastByKey("resv0002").status)
        assertTrue(repository.getRecordingStatus("resv0002"))

        // Finishing stores the given view count, here 12, and leaves the broadcast completed as a
        // private archive.
        repository.finishBroadcast("resv0002", 12)
        val finished = repository.getBroadcastByKey("resv0002")
        assertEquals(StatusKind.Completed, finished.status)
        assertEquals(12, finished.viewCount)
        assertEquals(BroadcastPhase.ArchivePrivate, BroadcastPhase.fromBroadcast(finished))
        // A completed broadcast cannot be started again and is refused with 422, after which the
        // owner has no broadcast available.
        val restart = runCatching { repository.startBroadcast("resv0002", 720, 1280, 30, true) }
        assertEquals(422, (restart.exceptionOrNull() as HttpException).code())
        assertFalse(repository.isBroadcastAvailable())
    }
}
