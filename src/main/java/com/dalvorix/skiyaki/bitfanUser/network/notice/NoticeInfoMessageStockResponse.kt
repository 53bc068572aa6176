/*
 * Holds a feed owner's code, name and icon image from JSON; each missing field defaults to an
 * empty string.
 */
package com.dalvorix.skiyaki.bitfanUser.network.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeInfoMessageStockResponse(
    @SerialName("feed_owner_code")
    val feedOwnerCode: String = "",
    val name: String = "",
    @SerialName("icon_image")
    val iconImage: String = "",
)
