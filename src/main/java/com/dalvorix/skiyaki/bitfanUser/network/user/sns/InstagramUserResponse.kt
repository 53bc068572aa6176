/*
 * Deserializes a user's id and username; kotlinx.serialization applies each default when its key
 * is missing.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.Serializable

@Serializable
data class InstagramUserResponse(
    val id: String = "",
    val username: String = ""
)
