/*
 * Serializable response reading the JSON key adjust_withdrawal_allowed into a Boolean flag.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdjustWithdrawalAllowedResponse(
    @SerialName("adjust_withdrawal_allowed")
    val ajustWithdrawalAllowed: Boolean = false
)
