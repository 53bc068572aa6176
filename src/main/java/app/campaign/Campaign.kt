/*
 * Holds one campaign's id, type and date span; a null end date means it has no end.
 */
package app.campaign

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

data class Campaign(
    val id: CampaignId,
    val type: CampaignType,
    val startDate: AppDate,
    val endDate: AppDate?,
)
