package com.dalvorix.skiyaki.bitfanUser.network.user.password

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * パスワードアップデートのリクエスト
 */
@Serializable
data class UpdatePasswordRequest(
    @SerialName("current_password")
    val currentPassword: String,
    val password: String,
    @SerialName("password_confirmation")
    val passwordConfirmation: String
)
