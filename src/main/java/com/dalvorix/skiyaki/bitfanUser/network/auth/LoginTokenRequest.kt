/*
 * Builds a password-grant token request body. When serialized, the @SerialName annotations give it
 * snake_case keys.
 */
package com.dalvorix.skiyaki.bitfanUser.network.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginTokenRequest(
    val username: String,
    val password: String,
    @SerialName("grant_type")
    val grantType: String,
    val scope: String,
    @SerialName("client_id")
    val clientId: String,
    @SerialName("client_secret")
    val clientSecret: String
) {
    companion object {
        /**
         * Sets grant_type to "password" and scope to "app openid", so callers supply only
         * credentials and client identity. Calling the primary constructor directly would let
         * either value be overridden.
         */
        fun create(
            username: String,
            password: String,
            clientId: String,
            clientSecret: String
        ): LoginTokenRequest =
            LoginTokenRequest(
                username = username,
                password = password,
                grantType = "password",
                scope = "app openid",
                clientId = clientId,
                clientSecret = clientSecret
            )
    }
}
