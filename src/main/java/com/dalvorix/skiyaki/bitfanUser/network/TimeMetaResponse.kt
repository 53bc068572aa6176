/*
 * Holds a count plus min_published_at and last_id values read from JSON. Absent fields default to
 * zero.
 */
package com.dalvorix.skiyaki.bitfanUser.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeMetaResponse(
    @SerialName("current_count") val currentCount: Int = 0,
    @SerialName("min_published_at") val minPublishedAt: Long = 0,
    @SerialName("last_id") val lastId: Long = 0
)
