/*
 * Immutable value holding one logged-in user's id, nickname, image and authentication.
 */
package app.account

import app.auth.result.Auth

data class MultiAccountUser(
    val userId: Long,
    val nickname: String,
    val profileImage: String,
    val auth: Auth
)
