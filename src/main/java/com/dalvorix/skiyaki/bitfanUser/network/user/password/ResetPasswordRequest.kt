/*
 * Serializes a password reset body with the token, new password and confirmation nested under a
 * user object.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.password

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * パスワードリセットのリクエスト
 */
@Serializable
data class ResetPasswordRequest(
    val user: User
) {
    /**
     * SerialName maps the token and confirmation to snake_case JSON keys, while password keeps its
     * own name.
     */
    @Serializable
    data class User(
        @SerialName("reset_password_token")
        val resetPasswordToken: String,
        val password: String,
        @SerialName("password_confirmation")
        val passwordConfirmation: String
    )

    /**
     * Lets callers pass the three strings flat, and wraps them in User for the nested shape.
     */
    constructor(
        resetPasswordToken: String,
        password: String,
        passwordConfirmation: String
    ) : this(
        user = User(resetPasswordToken, password, passwordConfirmation)
    )
}
