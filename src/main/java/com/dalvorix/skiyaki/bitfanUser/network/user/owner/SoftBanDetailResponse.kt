/*
 * Decodes a soft ban detail, mapping block_user_id to blockUserId, which becomes 0 when the key is
 * absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SoftBanDetailResponse(
    @SerialName("block_user_id")
    val blockUserId: Long = 0,
)
