/*
 * Decodes one campaign's id, code and time window from JSON, with defaults used for any absent
 * key.
 */
package com.dalvorix.skiyaki.bitfanUser.network.campaign

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CampaignDetailResponse (
    val id: Long = 0L,
    val code: String = "",
    @SerialName("start_datetime")
    val startDatetime: String = "",
    @SerialName("end_datetime")
    val endDatetime: String = ""
)
