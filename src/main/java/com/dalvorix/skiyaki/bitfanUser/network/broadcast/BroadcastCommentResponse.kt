/*
 * Models one broadcast comment decoded by kotlinx.serialization, with SerialName mapping
 * snake_case keys to properties.
 */
package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to defaults: null heart count, amount and currency, false flags, empty
 * body, default user and campaign id 0.
 */
@Serializable
data class BroadcastCommentResponse(
    @SerialName("heart_count")
    val heartCount: Int? = null,
    val amount: Float? = null,
    val currency: String? = null,
    @SerialName("own_flag")
    val ownFlag: Boolean = false,
    @SerialName("owner_flag")
    val ownerFlag: Boolean = false,
    val body: String = "",
    val user: RelatedUserResponse = RelatedUserResponse(),
    @SerialName("campaign_id")
    val campaignId: Long = 0,
)
