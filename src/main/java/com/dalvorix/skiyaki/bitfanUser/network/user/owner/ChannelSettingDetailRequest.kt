/*
 * Serializable request with two required strings, sending providerType under the JSON key
 * provider_type.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChannelSettingDetailRequest(
    @SerialName("provider_type")
    val providerType: String,
    val keyword: String
)
