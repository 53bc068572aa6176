/*
 * Wraps one IdentificationDetailResponse under the "identification" key, defaulting to an empty
 * record.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.Serializable

@Serializable
data class IdentificationResponse (
    val identification: IdentificationDetailResponse = IdentificationDetailResponse()
)
