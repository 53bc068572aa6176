/*
 * Describes one course as decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties. Every property has a default, so a key absent from the payload decodes to
 * that default instead of failing.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys give zero, empty strings or false, except freeMembership, which defaults to true.
 * closeAt and openDatetime stay unparsed strings.
 */
@Serializable
data class CourseResponse(
    val id: Long = 0L,
    @SerialName("disclosure_scope_code")
    val disclosureScopeCode: String = "",
    val published: Boolean = false,
    val name: String = "",
    val tier: Int = 0,
    val image: String = "",
    @SerialName("description_for_app")
    val descriptionForApp: String = "",
    @SerialName("sanitized_description")
    val sanitizedDescription: String = "",
    @SerialName("available_payment_with_app")
    val availablePaymentWithApp: Boolean = false,
    @SerialName("member_status")
    val memberStatus: Boolean = false,
    @SerialName("scheduled_to_close_at")
    val closeAt: String = "",
    @SerialName("free_membership")
    val freeMembership: Boolean = true,
    @SerialName("app_product_code")
    val appProductCode: AppProductCodeResponse = AppProductCodeResponse(),
    @SerialName("open_datetime")
    val openDatetime: String = ""
) {
    /**
     * An absent app_product_code object yields empty google and apple codes.
     */
    @Serializable
    data class AppProductCodeResponse(
        val google: String = "",
        val apple: String = ""
    )
}
