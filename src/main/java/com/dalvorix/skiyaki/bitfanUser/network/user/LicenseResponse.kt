/*
 * Wraps the "license" JSON object; a missing key decodes to a default-constructed detail object.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LicenseResponse(
    @SerialName("license")
    val license: LicenseDetailResponse = LicenseDetailResponse()
)
