/*
 * Holds the JSON body for a token refresh request, with snake_case keys. The companion factory
 * fixes grant_type to refresh_token, so callers supply only the token and client credentials.
 */
package com.dalvorix.skiyaki.bitfanUser.network.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequest(
    @SerialName("refresh_token")
    val refreshToken: String?,
    @SerialName("grant_type")
    val grantType: String,
    @SerialName("client_id")
    val clientId: String,
    @SerialName("client_secret")
    val clientSecret: String
) {
    companion object {
        /**
         * Accepts only a non-null token, though the property allows null.
         */
        fun create(refreshToken: String, clientId: String, clientSecret: String): RefreshTokenRequest {
            return RefreshTokenRequest(
                refreshToken = refreshToken,
                grantType = "refresh_token",
                clientId = clientId,
                clientSecret = clientSecret
            )
        }
    }
}
