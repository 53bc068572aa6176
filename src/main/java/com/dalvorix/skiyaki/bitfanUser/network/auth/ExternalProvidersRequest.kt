/*
 * Builds the JSON body for signing up or signing in through an external provider. It is serialized
 * with kotlinx.serialization, and the @SerialName annotations supply the snake_case keys.
 */
package com.dalvorix.skiyaki.bitfanUser.network.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExternalProvidersRequest(
    val uid: String,
    val email: String,
    @SerialName("screen_name")
    val screenName: String,
    val provider: String,
    val scope: String,
    @SerialName("login_type")
    val loginType: String,
    @SerialName("client_id")
    val clientId: String,
    @SerialName("client_secret")
    val clientSecret: String
) {
    companion object {
        /**
         * Fixes scope to "app openid" and maps isSignIn to login_type: true gives "sign_in" and
         * false gives "sign_up". Every other argument passes through unchanged.
         */
        fun create(
            uid: String,
            email: String,
            screenName: String,
            provider: String,
            isSignIn: Boolean,
            clientId: String,
            clientSecret: String,
        ): ExternalProvidersRequest =
            ExternalProvidersRequest(
                uid = uid,
                email = email,
                screenName = screenName,
                provider = provider,
                scope = "app openid",
                loginType = if (isSignIn) "sign_in" else "sign_up",
                clientId = clientId,
                clientSecret = clientSecret
            )
    }
}
