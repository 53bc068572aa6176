/*
 * Maps a campaign detail response to Campaign. The id is wrapped by CampaignId.create, the code
 * becomes a CampaignType, and an empty endDatetime yields a null end date.
 */
package app.mapper

import app.campaign.Campaign
import app.campaign.CampaignId
import app.campaign.CampaignType
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.network.campaign.CampaignDetailResponse

fun CampaignDetailResponse.toCampaignDetail(): Campaign {
    return Campaign(
        id = CampaignId.create(id),
        type = CampaignType.fromKey(code),
        startDate = AppDate(startDatetime),
        endDate = if (endDatetime.isEmpty()) null else AppDate(endDatetime),
    )
}
