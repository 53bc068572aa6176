/*
 * Wraps the detail under a top-level transaction key, defaulting to an all-default detail when
 * absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.Serializable

@Serializable
data class ShotTransactionResponse(
    val transaction: ShotTransactionDetailResponse = ShotTransactionDetailResponse(),
)
