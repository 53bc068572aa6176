/*
 * Carries paging metadata read from JSON. Each field missing from the input keeps the value -1.
 */
package com.dalvorix.skiyaki.bitfanUser.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetaResponse(
    @SerialName("current_page") val currentPage: Int = -1,
    @SerialName("next_page") val nextPage: Int = -1,
    @SerialName("total_pages") val totalPages: Int = -1,
    @SerialName("total_count") val totalCount: Int = -1
)
