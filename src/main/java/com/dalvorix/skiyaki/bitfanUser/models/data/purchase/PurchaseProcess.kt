/*
 * Holds one purchase's details as a kotlinx-serializable record. Only state, originalJson and
 * signature are var, so they can be reassigned after construction, while the other fields stay
 * fixed.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.purchase

import purchase.PurchaseState
import purchase.ShotPurchaseType

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when a key is absent; then price becomes
 * 0.0f, courseId becomes -1 and the strings become empty.
 */
@Serializable
data class PurchaseProcess(
    var state: PurchaseState = PurchaseState.Purchased,
    val productType: String = "",
    var originalJson: String = "",
    var signature: String = "",
    val purchaseToken: String = "",
    val currencyCode: String = "",
    val price: Float = 0.0f,
    val shotPurchaseType: ShotPurchaseType = ShotPurchaseType.Article,
    val contentId: String = "",
    val showStatus: Boolean = false,
    val body: String = "",
    val courseId: Long = -1
)
