/*
 * The request body carries one user id under the JSON key user_id.
 */
package com.dalvorix.skiyaki.bitfanUser.network.galvatro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GalvaTroBanRequest(
    @SerialName("user_id") val userId: Long
)
