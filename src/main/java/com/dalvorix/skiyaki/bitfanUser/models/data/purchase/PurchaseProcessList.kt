/*
 * Wraps PurchaseProcess records for serialization; a missing purchases key decodes as an empty
 * list.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.purchase

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseProcessList(
    val purchases: List<PurchaseProcess> = mutableListOf()
)
