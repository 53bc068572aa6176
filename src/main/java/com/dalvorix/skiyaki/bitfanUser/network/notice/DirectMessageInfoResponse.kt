/*
 * Carries decoded details for a direct message notice, mapping snake_case JSON keys to camelCase
 * properties through SerialName.
 */
package com.dalvorix.skiyaki.bitfanUser.network.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to id -1, empty strings or false rather than
 * failing.
 */
@Serializable
data class DirectMessageInfoResponse(
    val id: Long = -1,
    val type: String = "",
    val title: String = "",
    val url: String = "",
    @SerialName("subdomain_url")
    val subDomainUrl: String = "",
    @SerialName("lorderio_base_background_color")
    val lorderioBaseBackgroundColor: String = "",
    val tippable: Boolean = false,
    @SerialName("stock_code")
    val stockCode: String = ""
)
