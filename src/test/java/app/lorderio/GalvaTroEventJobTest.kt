package app.lorderio

import android.app.Application
import app.account.api.GalvaTroRepository
import app.account.api.ServerDateFetcher
import app.account.api.bitfanUserApi
import app.api.GalvaTroApi
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.currency.ListPage
import backend.BackendServer
import galvatro.EventStatus
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroStatus
import galvatro.GalvaTroTicket
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.purchase2.signedInClient

/** GalvaTro events through the app's use case and repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalvaTroEventJobTest {
    private lateinit var server: BackendServer
    private lateinit var repository: GalvaTroRepository
    private lateinit var useCase: TalkSyncer

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start().pointAppHere()
        val client = signedInClient()
        val galvaTroApi = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(client)
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
            .create(GalvaTroApi::class.java)
        repository = GalvaTroRepository(bitfanUserApi(client), galvaTroApi)
        useCase = TalkSyncer(repository, ServerDateFetcher(bitfanUserApi(client)))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun ownersEventListShowsItsScheduledEvents() = runBlocking {
        val events = useCase.sendMessage("owner01", GalvaTroStatus.Scheduled, ListPage.first()).events
        assertEquals(listOf("Year-end talk"), events.map { it.name })
        assertEquals(EventStatus.Preopen, events.single().status)
    }

    @Test
    fun fansTicketOpensItsEventWithTheTalkSlotsInOrder() = runBlocking {
        val event = useCase.fetchLatest(GalvaTroTicket(101, "T-0001"))
        assertEquals("T-0001", event.ticketNumber)
        assertEquals(listOf("T-0001", "T-0002"), event.contents.map { it.ticketNumber })
        assertTrue(event.contents[0].endTime < event.contents[1].startTime)
    }

    @Test
    fun aBannedUserIsBannedWhenTheEventIsLoadedAgain() = runBlocking {
        repository.banUser("talk0001", 2)
        assertTrue(useCase.fetchTalk(GalvaTroEventKey("owner01", 1), 101).isBanned(2))
    }
}
