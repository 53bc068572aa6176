/*
 * Decodes per-network connection data, with each network defaulting to empty when its key is
 * absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OwnerSnsLinkConnectionResponse(
    val instagram: ConnectionDataResponse = ConnectionDataResponse(),
    @SerialName("google")
    val youtube: ConnectionDataResponse = ConnectionDataResponse(),
)
