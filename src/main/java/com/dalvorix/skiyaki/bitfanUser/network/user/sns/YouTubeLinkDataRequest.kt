/*
 * Serializable request body of link credentials and account details; all eight fields lack
 * defaults, so each must be supplied, and @SerialName maps them to snake_case keys such as
 * access_token.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class YouTubeLinkDataRequest(
    @SerialName("client_type")
    val clientType: String,
    val uid: String,
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("expires_in")
    val expiresIn: Long,
    @SerialName("account_id")
    val accountId: String,
    @SerialName("screen_name")
    val screenName: String,
    @SerialName("channel_code")
    val channelCode: String
)
