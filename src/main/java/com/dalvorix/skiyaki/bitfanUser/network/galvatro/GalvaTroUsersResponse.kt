/*
 * Decodes the applies list together with its meta; a missing key falls back to an empty list or a
 * default MetaResponse.
 */
package com.dalvorix.skiyaki.bitfanUser.network.galvatro

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.Serializable

@Serializable
data class GalvaTroUsersResponse(
    val applies: List<GalvaTroUserResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse()
)
