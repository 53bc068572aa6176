/*
 * The JSON body of an activation request, with snake_case keys set by @SerialName. create fills
 * scope with the fixed string "app openid", so a request built through it always carries that
 * scope; the constructor leaves scope to the caller.
 */
package com.dalvorix.skiyaki.bitfanUser.network.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivateEmailRequest(
    @SerialName("client_id")
    val clientId: String,
    @SerialName("client_secret")
    val clientSecret: String,
    @SerialName("confirmation_token")
    val confirmationToken: String,
    val scope: String
) {
    companion object {
        fun create(clientId: String, clientSecret: String, confirmationToken: String): ActivateEmailRequest =
            ActivateEmailRequest(
                clientId = clientId,
                clientSecret = clientSecret,
                confirmationToken = confirmationToken,
                scope = "app openid"
            )
    }
}
