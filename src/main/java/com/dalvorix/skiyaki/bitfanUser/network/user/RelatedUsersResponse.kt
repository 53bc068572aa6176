/*
 * Decodes a "users" array of related-user entries together with a "meta" object.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so a missing key gives an empty list or a default meta instead of an
 * error.
 */
@Serializable
data class RelatedUsersResponse(
    @SerialName("users")
    val users: List<RelatedUserResponse> = listOf(),
    @SerialName("meta")
    val meta: MetaResponse = MetaResponse()
)
