/*
 * Decodes three image strings from JSON, defaulting each absent key to an empty string.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StockImageResponse(
    val default: String = "",
    val wide: String = "",
    @SerialName("wide_app") val wideApp: String = ""
)
