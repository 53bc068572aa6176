/*
 * Holds one SNS account entry decoded from JSON with kotlinx.serialization.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing display_name, url or sns_type keys decode to empty strings, while accountName can arrive
 * as null.
 */
@Serializable
data class GarreZaDetailResponse(
    val id: Long,
    @SerialName("account_name")
    val accountName: String?,
    @SerialName("display_name")
    val displayName: String = "",
    val url: String = "",
    @SerialName("sns_type")
    val snsType: String = ""
)
