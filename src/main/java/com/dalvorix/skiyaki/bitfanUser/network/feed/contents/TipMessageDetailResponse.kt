/*
 * Holds a tip message body and its show_status flag, defaulting to empty text and false.
 */
package com.dalvorix.skiyaki.bitfanUser.network.feed.contents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TipMessageDetailResponse(
    val body: String = "",
    @SerialName("show_status")
    val showStatus: Boolean = false
)
