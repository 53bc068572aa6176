/*
 * Carries one person's individual-information record decoded with kotlinx.serialization: name and
 * kana readings, birth date, gender, a domestic address split into two zip parts and three phone
 * parts, a separate global address, a completion flag and a head version number. Every property
 * has a default, so a payload that omits a key still decodes, leaving empty strings, false, or -1.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer matches snake_case keys through each SerialName; properties without
 * one, such as country, gender and completed, use their Kotlin names as keys. A headVersion of -1
 * means the key was absent from the decoded payload.
 */
@Serializable
data class IndividualInformationResponse(
    val country: String = "",
    @SerialName("first_name")
    val firstName: String = "",
    @SerialName("last_name")
    val lastName: String = "",
    @SerialName("first_kana")
    val firstKana: String = "",
    @SerialName("last_kana")
    val lastKana: String = "",

    @SerialName("birth_date")
    val birthDate: String = "",
    val gender: String = "",

    // 以下は国内向け住所
    @SerialName("domestic_zip1")
    val domesticZip1: String = "",
    @SerialName("domestic_zip2")
    val domesticZip2: String = "",
    @SerialName("domestic_prefecture_id")
    val domesticPrefectureId: String = "",
    @SerialName("domestic_city")
    val domesticCity: String = "",
    @SerialName("domestic_address1")
    val domesticAddress1: String = "",
    @SerialName("domestic_address2")
    val domesticAddress2: String = "",
    @SerialName("domestic_tel1")
    val domesticTel1: String = "",
    @SerialName("domestic_tel2")
    val domesticTel2: String = "",
    @SerialName("domestic_tel3")
    val domesticTel3: String = "",

    val completed: Boolean = false,
    @SerialName("head_version")
    val headVersion: Int = -1,

    // 以下は海外向け住所
    @SerialName("global_zip")
    val globalZip: String = "",
    @SerialName("global_state")
    val globalState: String = "",
    @SerialName("global_city")
    val globalCity: String = "",
    @SerialName("global_address1")
    val globalAddress1: String = "",
    @SerialName("global_address2")
    val globalAddress2: String = "",
    @SerialName("global_tel")
    val globalTel: String = "",
)
