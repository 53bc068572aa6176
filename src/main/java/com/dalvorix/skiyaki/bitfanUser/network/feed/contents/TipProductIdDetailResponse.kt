/*
 * Holds a tip's long product id and its heart count.
 */
package com.dalvorix.skiyaki.bitfanUser.network.feed.contents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent heart_count leaves tipCount at -1, unlike the 0 default in TipMessageResponse.
 */
@Serializable
data class TipProductIdDetailResponse(
    @SerialName("long_product_id") val longProductId: String = "",
    @SerialName("heart_count")
    val tipCount: Int = -1
)
