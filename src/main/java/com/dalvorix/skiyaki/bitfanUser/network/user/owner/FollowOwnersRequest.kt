/*
 * Request body carrying owner codes, serialized under the key owner_codes.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowOwnersRequest(
  @SerialName("owner_codes") val ownerCodes: List<String>
)
