/*
 * Wraps a list of campaigns, which decodes as empty when the key is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.campaign

import kotlinx.serialization.Serializable

@Serializable
data class CampaignsResponse (
    val campaigns: List<CampaignDetailResponse> = emptyList()
)
