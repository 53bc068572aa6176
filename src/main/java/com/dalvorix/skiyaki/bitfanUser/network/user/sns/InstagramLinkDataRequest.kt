/*
 * Nested request body carrying one Instagram account's link data, with SerialName mapping
 * properties to snake_case JSON keys.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every key is present.
 */
@Serializable
data class InstagramLinkDataRequest(
    val uid: String,
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("expires_in")
    val expiresIn: Long,
    @SerialName("account_id")
    val accountId: String,
    val username: String
)
