/*
 * Fetches the campaign list and the server date concurrently, then publishes both into shared
 * holders: a CampaignSchedule combining them goes to the campaign store, and the server date alone
 * goes to the clock holder.
 */
package app.lorderio

import app.account.api.CampaignSource
import app.account.api.ServerDateFetcher
import app.campaign.CampaignSchedule
import app.campaign.CampaignStore
import app.time.ClockHolder
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CampaignSyncUseCase(
    private val campaignRepository: CampaignSource,
    private val currentTimeRepository: ServerDateFetcher,
    private val sharedCampaigns: CampaignStore,
    private val sharedCurrentTime: ClockHolder
) {
    suspend fun syncCampaigns(): Unit = coroutineScope {
        val campaignsDeferred = async {
            campaignRepository.fetchCampaigns()
        }
        val serverDateDeferred = async {
            currentTimeRepository.fetchServerDate()
        }

        // Inside coroutineScope, a failure in either fetch cancels the other and propagates, so
        // neither holder is written.
        val campaigns = campaignsDeferred.await()
        val serverDate = serverDateDeferred.await()

        sharedCampaigns.value = CampaignSchedule(
            campaigns = campaigns,
            currentTime = serverDate
        )
        sharedCurrentTime.setValue(serverDate)
    }
}
