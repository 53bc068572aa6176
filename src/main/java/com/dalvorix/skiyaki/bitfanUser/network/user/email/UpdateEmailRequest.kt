/*
 * Serializable payload holding one email string under the key email.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.email

import kotlinx.serialization.Serializable

@Serializable
data class UpdateEmailRequest(
    val email: String,
)
