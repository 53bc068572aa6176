/*
 * Describes one tip entry, mapping heart_count to tipCount alongside the creation time, sending
 * user, message and campaign id.
 */
package com.dalvorix.skiyaki.bitfanUser.network.feed.contents

import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so missing keys decode to 0, empty text or default nested objects.
 */
@Serializable
data class TipMessageResponse(
    @SerialName("heart_count") val tipCount: Int = 0,
    @SerialName("created_at") val createdAt: String = "",
    val user: RelatedUserResponse = RelatedUserResponse(),
    val message: TipMessageDetailResponse = TipMessageDetailResponse(),
    @SerialName("campaign_id")
    val campaignId: Long = 0
)
