/*
 * Decodes one linked provider entry, where missing screen_name or type keys become empty strings.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SnsLinkDetailResponse(
    @SerialName("screen_name")
    val screenName: String = "",
    val type: String = ""
)
