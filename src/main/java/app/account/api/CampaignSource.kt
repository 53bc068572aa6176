/*
 * Loads the user's campaigns from the API and maps each to a campaign detail.
 */
package app.account.api

import app.mapper.toCampaignDetail
import app.api.BitfanUserApi

class CampaignSource(private val api: BitfanUserApi) {
    suspend fun fetchCampaigns() =
        api.getCampaigns().campaigns.map { it.toCampaignDetail() }
}
