package com.dalvorix.skiyaki.bitfanUser.network.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The token reply of the sign-up, activation, login and refresh calls.
 */
@Serializable
data class AuthResponse(
    @SerialName("access_token")
    val accessToken: String = "",
    @SerialName("refresh_token")
    val refreshToken: String = "",
    @SerialName("id_token")
    val idToken: String = "",
)
