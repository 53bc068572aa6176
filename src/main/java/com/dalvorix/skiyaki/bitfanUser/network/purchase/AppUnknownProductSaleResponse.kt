/*
 * Decodes a sale response; each field has a default, so an absent key does not fail decoding.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppUnknownProductSaleResponse(
    val id: Long = 0,
    @SerialName("purchase_token") val purchaseToken: String = "",
    @SerialName("app_product_code") val appProductCode: String = "",
)
