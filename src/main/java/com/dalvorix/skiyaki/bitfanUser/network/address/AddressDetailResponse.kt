/*
 * Holds one address decoded by kotlinx.serialization; SerialName maps the snake_case JSON keys to
 * the prefecture fields.
 */
package com.dalvorix.skiyaki.bitfanUser.network.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a missing key decodes as blank instead of failing.
 */
@Serializable
data class AddressDetailResponse(

    val zip1: String = "",

    val zip2: String = "",

    @SerialName("prefecture_id")
    val prefectureId: String = "",

    //都道府県名
    @SerialName("prefecture_name")
    val prefectureName: String = "",

    //市区町村
    val city: String = "",

    //町域
    val address: String = ""
)
