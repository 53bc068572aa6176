package app.account.api

import app.mapper.CampaignMapper
import app.api.BitfanUserApi

class CampaignSource(private val api: BitfanUserApi) {
    /**
     * Maps every campaign in the response, and an empty list stays empty.
     */
    suspend fun fetchCampaigns() =
        api.getCampaigns().campaigns.map(CampaignMapper::toCampaignDetail)
}
