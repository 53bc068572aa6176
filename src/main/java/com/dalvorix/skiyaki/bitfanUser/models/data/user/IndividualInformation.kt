/*
 * Holds one person's identity and contact details as editable strings, with separate field groups
 * for a domestic address and phone number split into parts and for a global address and phone
 * number.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.user

import kotlinx.serialization.Serializable

/**
 * Because every property defaults to an empty string, decoding accepts input with any key absent.
 */
@Serializable
data class IndividualInformation(
    var country: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var firstKana: String = "",
    var lastKana: String = "",
    var birthDate: String = "",
    var gender: String = "",
    var domesticZip1: String = "",
    var domesticZip2: String = "",
    var domesticPrefectureId: String = "",
    var domesticCity: String = "",
    var domesticAddress1: String = "",
    var domesticAddress2: String = "",
    var domesticTel1: String = "",
    var domesticTel2: String = "",
    var domesticTel3: String = "",
    var globalZip: String = "",
    var globalState: String = "",
    var globalCity: String = "",
    var globalAddress1: String = "",
    var globalAddress2: String = "",
    var globalTel: String = "",
)
