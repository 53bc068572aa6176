/*
 * Models a JSON purchase reply with two required objects: a receipt status, and a sale status with
 * a transaction id.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseResponse(
  @SerialName("app_receipt")
  val appReceipt: AppReceipt,
  @SerialName("app_sale")
  val appSale: AppSale,
) {
  /**
   * The nested fields default to empty strings, so kotlinx decoding still succeeds when a key is
   * missing.
   */
  @Serializable
  data class AppReceipt(
    val status: String = "",
  )

  @Serializable
  data class AppSale(
    val status: String = "",
    @SerialName("app_transaction_id")
    val appTransactionId: String = "",
  )
}
