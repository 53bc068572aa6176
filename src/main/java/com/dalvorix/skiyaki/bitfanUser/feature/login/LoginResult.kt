/*
 * A closed set of two outcomes, so a when over LoginResult needs only Login with its User and
 * Multiple with its Auth.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import app.auth.Auth
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User

/**
 * What a log-in ends in: the loaded user of a normal log-in, or the added account's session
 * (multi-account log-in, whose tokens are not kept as the current ones).
 */
sealed class LoginResult {
    data class Login(val user: User) : LoginResult()

    data class Multiple(val auth: Auth) : LoginResult()
}
