/*
 * Wraps the JSON address object; if that key is missing, an all-blank detail is used.
 */
package com.dalvorix.skiyaki.bitfanUser.network.address

import kotlinx.serialization.Serializable

@Serializable
data class AddressResponse(
    val address: AddressDetailResponse = AddressDetailResponse()
)
