/*
 * Serializes to a request body that nests the email under user, next to app.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.password

import kotlinx.serialization.Serializable

/**
 * メール送信のリクエスト
 */
@Serializable
data class EmailRequest(
    val user: User,
    val app: String
) {
    @Serializable
    data class User(
        val email: String
    )

    /**
     * Sets app to a fixed value, so callers only give the email.
     */
    constructor(email: String) : this(
        user = User(email),
        app = "bitfanuser"
    )
}
