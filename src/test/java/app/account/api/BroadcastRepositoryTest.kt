package app.account.api

import android.app.Application
import app.api.BitfanUserApi
import app.auth2.BaseAuthInterceptor
import app.broadcast.BroadcastPhase
import app.broadcast.CommentVisibility
import app.broadcast.StatusKind
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The broadcast jobs through BroadcastRepository, its mappers and the real Retrofit API against the
 * backend stand-in: the fanclub's list, watching with comments and an enquete, the owner's start
 * and finish, and editing a reservation and an archive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BroadcastRepositoryTest {
    private lateinit var server: BackendServer
    private var idToken = ""
    private lateinit var api: BitfanUserApi
    private lateinit var repository: BroadcastRepository

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val client = OkHttpClient.Builder().addInterceptor(object : BaseAuthInterceptor({ idToken }, { "ja" }) {}).build()
        api = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(client)
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
            .create(BitfanUserApi::class.java)
        repository = BroadcastRepository(api)
        signIn("fan@example.com")
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn(email: String) = runBlocking {
        idToken = AuthRepository(api, AuthSettingProvider(), AppPreferences(RuntimeEnvironment.getApplication()))
            .loginWithToken(email, "password123").idToken
    }

    @Test
    fun theFanclubListShowsLiveReservedAndArchivedBroadcasts() = runBlocking {
        val (broadcasts, meta) = repository.getUserBroadcastsPage("owner01", null, false)

        assertEquals(listOf(BroadcastPhase.Streaming, BroadcastPhase.Reservation, BroadcastPhase.ArchivePublic),
            broadcasts.map { BroadcastPhase.fromBroadcast(it) })
        assertFalse(meta!!.hasNextPage())
        val archive = repository.getBroadcast("owner01", "arch0003")
        assertEquals("https://media.invalid/archive/arch0003.mp4", archive.effectiveUrl)
        assertFalse(archive.isPortrait)
        assertEquals("live0001", repository.getBroadcastById("owner01").urlToken)
    }

    @Test
    fun aViewerPostsCommentsAndReadsThemNewestFirstPageByPage() = runBlocking {
        val posted = repository.postBroadcastComment("owner01", "live0001", "Great show")
        assertEquals("Great show", posted.body)
        assertFalse(posted.ownerFlag)

        repeat(20) { repository.postBroadcastComment("owner01", "live0001", "comment $it") }
        val (first, meta) = repository.getBroadcastComments("owner01", "live0001", true, false, null)
        assertEquals(20, first.size)
        assertEquals("comment 19", first.first().body)
        assertEquals(2, meta!!.nextPage)
        val (second, _) = repository.getBroadcastComments("owner01", "live0001", true, false, 2)
        assertEquals(listOf("Great show", "Welcome, everyone", "Hello!"), second.map { it.body })
        assertTrue(second[1].ownerFlag)
        assertEquals(23, repository.getBroadcast("owner01", "live0001").commentCount)
    }

    @Test
    fun answeringAnEnqueteShowsTheCountedResultsOnce() = runBlocking {
        val open = repository.getBroadcastEnquete("owner01", "live0001")!!
        assertNull(open.choiceId)
        assertEquals(listOf("Song A", "Song B", "Song C"), open.choices.map { it.text })

        repository.createBroadcastEnquete("owner01", "live0001", open.enqueteId, 1)

        val answered = repository.getBroadcastEnquete("owner01", "live0001")!!
        assertEquals(1L, answered.choiceId)
        assertEquals(listOf(50, 50, 0), answered.choices.map { it.rate })
        val again = runCatching { repository.createBroadcastEnquete("owner01", "live0001", open.enqueteId, 2) }
        assertEquals(422, (again.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun theOwnerStartsAReservationAndStopsItIntoAnArchive() = runBlocking {
        signIn("owner@example.com")
        assertTrue(repository.isBroadcastAvailable())
        repository.finishBroadcast("live0001", 30)

        repository.startBroadcast("resv0002", 720, 1280, 30, true)
        assertEquals(StatusKind.Streaming, repository.getBroadcastByKey("resv0002").status)
        assertTrue(repository.getRecordingStatus("resv0002"))

        repository.finishBroadcast("resv0002", 12)
        val finished = repository.getBroadcastByKey("resv0002")
        assertEquals(StatusKind.Completed, finished.status)
        assertEquals(12, finished.viewCount)
        assertEquals(BroadcastPhase.ArchivePrivate, BroadcastPhase.fromBroadcast(finished))
        val restart = runCatching { repository.startBroadcast("resv0002", 720, 1280, 30, true) }
        assertEquals(422, (restart.exceptionOrNull() as HttpException).code())
        assertFalse(repository.isBroadcastAvailable())
    }

    @Test
    fun theOwnerEditsAReservationAndAnArchive() = runBlocking {
        signIn("owner@example.com")
        val context = RuntimeEnvironment.getApplication()

        val edited = repository.updateBroadcastDetails(context, "resv0002", null, "New title", "New text",
            DisclosureScope.All, null, CommentVisibility.Limited, false)
        assertEquals("New title", edited.title)
        assertEquals(CommentVisibility.Limited, edited.platform)
        assertFalse(edited.showViewCount)

        repository.updateBroadcastSchedule(context, "arch0003", null, "Archive", "", DisclosureScope.All,
            CommentVisibility.Public, false, true, null, null)
        val hidden = repository.getBroadcastByKey("arch0003")
        assertFalse(hidden.archive.isShowingNow)
        assertEquals(BroadcastPhase.ArchivePrivate, BroadcastPhase.fromBroadcast(hidden))
    }
}
