/*
 * Wraps the sns_accounts JSON array, and a missing key decodes to an empty list.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GarreZaResponse(
    @SerialName("sns_accounts")
    val snsAccounts: List<GarreZaDetailResponse> = listOf()
)
