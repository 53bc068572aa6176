package app.account.api

import android.app.Application
import app.campaign.CampaignStore
import app.campaign.CampaignType
import app.lorderio.CampaignSyncUseCase
import app.time.ClockHolder
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The campaign sync of the app's start: the campaigns and the server date from the backend
 * stand-in end up in the shared schedule, which tells the running campaign.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignSyncTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun syncStoresTheCampaignsRunningAtTheServerDate() = runBlocking {
        val api = bitfanUserApi()
        val store = CampaignStore()

        CampaignSyncUseCase(CampaignSource(api), ServerDateFetcher(api), store, ClockHolder()).syncCampaigns()

        // The seed's Christmas campaign has ended; the Valentine one has no end.
        assertEquals(CampaignType.Valentine, store.value.getActiveType())
        assertEquals(CampaignType.Christmas, store.value.findTypeById(app.campaign.CampaignId.create(1)))
    }
}
