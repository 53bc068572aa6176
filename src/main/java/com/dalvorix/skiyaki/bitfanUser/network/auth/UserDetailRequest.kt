/*
 * Carries the login email and password, and both default to empty strings when omitted.
 */
package com.dalvorix.skiyaki.bitfanUser.network.auth

import kotlinx.serialization.Serializable

@Serializable
data class UserDetailRequest(
    val email: String = "",
    val password: String = ""
)
