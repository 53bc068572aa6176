/*
 * Decodes a Google user JSON payload into sub, which becomes empty when absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.Serializable

@Serializable
data class GoogleUserResponse(
    val sub: String = "",
)
