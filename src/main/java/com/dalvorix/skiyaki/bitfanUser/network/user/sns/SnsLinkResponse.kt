/*
 * Wraps the stock_external_providers array of SnsLinkDetailResponse entries, and an absent key
 * decodes to an empty list.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SnsLinkResponse(
    @SerialName("stock_external_providers")
    val stockExternalProviders: List<SnsLinkDetailResponse> = listOf()
)
