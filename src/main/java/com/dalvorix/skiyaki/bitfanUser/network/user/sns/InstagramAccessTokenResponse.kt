/*
 * Decodes an Instagram token response, mapping the JSON key access_token to accessToken, which
 * becomes empty when absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstagramAccessTokenResponse(
    @SerialName("access_token")
    val accessToken: String = ""
)
