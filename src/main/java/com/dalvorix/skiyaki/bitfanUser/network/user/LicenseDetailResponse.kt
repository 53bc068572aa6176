/*
 * Carries one license detail decoded by kotlinx.serialization, with snake_case JSON keys mapped
 * onto camelCase properties.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object lacking any key still decodes: a missing id reads
 * as -1, a missing course_payment_code as 0, and missing strings as empty.
 */
@Serializable
data class LicenseDetailResponse(
  val id: Long = -1,
  @SerialName("lorderio_name")
  val lorderioName: String = "",
  @SerialName("membership_card_image_url")
  val membershipCardImageUrl: String = "",
  @SerialName("membership_number")
  val membershipNumber: String = "",
  @SerialName("registered_at")
  val registeredAt: String = "",
  @SerialName("lorderio_type")
  val lorderioType: String = "",
  @SerialName("site_url")
  val siteUrl: String = "",
  @SerialName("course_payment_code")
  val coursePaymentCode: Int = 0,
  @SerialName("price_information")
  val priceInformation: String = "",
  @SerialName("disclosure_scope_code")
  val disclosureScopeCode: String = "",
  @SerialName("course_name")
  val courseName: String = "",
)
