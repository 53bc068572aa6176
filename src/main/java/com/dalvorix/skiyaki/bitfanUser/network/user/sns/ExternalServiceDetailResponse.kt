/*
 * Decodes one external account's details; each field defaults to an empty string when its JSON key
 * is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case keys like screen_name map to camelCase properties.
 */
@Serializable
data class ExternalServiceDetailResponse(
    val uid: String = "",
    val username: String = "",
    @SerialName("screen_name") val screenName: String = "",
    @SerialName("channel_code") val channelCode: String = "",
    @SerialName("artist_code") val artistCode: String = "",
    @SerialName("page_name") val pageName: String = "",
    @SerialName("account_id") val accountId: String = "",
    val permalink: String = "",
)
