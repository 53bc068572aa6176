/*
 * Deserializes a total_count field, falling back to zero when it is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountResponse(
    @SerialName("total_count") val totalCount: Int = 0
)
