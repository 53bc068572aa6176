/*
 * Holds a user's profile for sending as JSON: country, name and kana parts, birth date, gender,
 * and two parallel address and phone groups, one split into two zip parts, prefecture id, city,
 * two address lines and three phone parts, the other with zip, state, city, two address lines and
 * one phone.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so callers must pass all 22 values, both the domestic and the global
 * groups; only firstName and firstKana accept null. JSON keys come from SerialName, not from the
 * property names.
 */
@Serializable
data class CurrentUserRequest(
        @SerialName("country")
        val country: String,

        @SerialName("first_name")
        val firstName: String?,

        @SerialName("last_name")
        val lastName: String,

        @SerialName("first_kana")
        val firstKana: String?,

        @SerialName("last_kana")
        val lastKana: String,

        @SerialName("birth_date")
        val birthDate: String,

        @SerialName("gender")
        val gender: String,

        @SerialName("domestic_zip1")
        val domesticZip1: String,

        @SerialName("domestic_zip2")
        val domesticZip2: String,

        @SerialName("domestic_prefecture_id")
        val domesticPrefectureId: String,

        @SerialName("domestic_city")
        val domesticCity: String,

        @SerialName("domestic_address1")
        val domesticAddress1: String,

        @SerialName("domestic_address2")
        val domesticAddress2: String,

        @SerialName("domestic_tel1")
        val domesticTel1: String,

        @SerialName("domestic_tel2")
        val domesticTel2: String,

        @SerialName("domestic_tel3")
        val domesticTel3: String,

        @SerialName("global_zip")
        val globalZip: String,

        @SerialName("global_state")
        val globalState: String,

        @SerialName("global_city")
        val globalCity: String,

        @SerialName("global_address1")
        val globalAddress1: String,

        @SerialName("global_address2")
        val globalAddress2: String,

        @SerialName("global_tel")
        val globalTel: String
)
