/*
 * Builds the JSON login request body: the credentials nest under a user object, while client_id
 * and client_secret use snake_case keys.
 */
package com.dalvorix.skiyaki.bitfanUser.network.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserRequest(
    val user: UserDetailRequest,
    val app: String,
    val scope: String,
    @SerialName("client_id")
    val clientId: String,
    @SerialName("client_secret")
    val clientSecret: String
) {
    companion object {
        /**
         * Fixes app and scope to constant values, so callers supply only the credentials and
         * client keys.
         */
        fun create(email: String, password: String, clientId: String, clientSecret: String): UserRequest {
            return UserRequest(
                user = UserDetailRequest(email = email, password = password),
                app = "bitfanuser",
                scope = "app openid",
                clientId = clientId,
                clientSecret = clientSecret
            )
        }
    }
}
