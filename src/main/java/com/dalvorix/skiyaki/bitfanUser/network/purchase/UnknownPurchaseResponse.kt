/*
 * Decodes a response whose app_unknown_product_sale object falls back to a default-constructed
 * AppUnknownProductSaleResponse when that key is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnknownPurchaseResponse(
    @SerialName("app_unknown_product_sale")
    val appUnknownProductSale: AppUnknownProductSaleResponse = AppUnknownProductSaleResponse()
)
