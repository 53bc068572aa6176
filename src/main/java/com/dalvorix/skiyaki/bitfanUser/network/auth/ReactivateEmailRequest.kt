/*
 * Builds the serialized body that submits a confirmation token together with a password.
 * @SerialName supplies the snake_case keys client_id, client_secret and confirmation_token.
 */
package com.dalvorix.skiyaki.bitfanUser.network.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReactivateEmailRequest(
    @SerialName("client_id")
    val clientId: String,
    @SerialName("client_secret")
    val clientSecret: String,
    @SerialName("confirmation_token")
    val confirmationToken: String,
    val password: String,
    val scope: String
) {
    companion object {
        /**
         * Fills scope with "app openid", as the other auth request factories do, so only the four
         * caller-supplied values vary.
         */
        fun create(
            clientId: String,
            clientSecret: String,
            confirmationToken: String,
            password: String
        ): ReactivateEmailRequest =
            ReactivateEmailRequest(
                clientId = clientId,
                clientSecret = clientSecret,
                confirmationToken = confirmationToken,
                password = password,
                scope = "app openid"
            )
    }
}
