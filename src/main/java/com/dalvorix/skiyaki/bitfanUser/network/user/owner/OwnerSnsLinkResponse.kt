/*
 * Wraps per-network connections, defaulting to empty when "connections" is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.Serializable

@Serializable
data class OwnerSnsLinkResponse(
    val connections: OwnerSnsLinkConnectionResponse = OwnerSnsLinkConnectionResponse()
)
