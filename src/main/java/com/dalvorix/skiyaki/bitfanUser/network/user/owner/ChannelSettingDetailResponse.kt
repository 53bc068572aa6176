/*
 * Serializable response whose fields all have defaults, so absent keys decode to empty strings or
 * false, with hashTagStatus read from the key hash_tag_status.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChannelSettingDetailResponse(
    val code: String = "",
    val status: Boolean = false,
    @SerialName("hash_tag_status")
    val hashTagStatus: String = "",
    val keyword: String = ""
)
