/*
 * Holds one identification record decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to camelCase properties through @SerialName.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from the JSON decode to -1, empty strings or an
 * empty PrefResponse instead of failing.
 */
@Serializable
data class IdentificationDetailResponse (
    val id: Long = -1,
    @SerialName("status_name")
    val statusName: String = "",
    @SerialName("last_name")
    val lastName : String = "",
    @SerialName("last_kana")
    val lastKana: String = "",
    @SerialName("first_name")
    val firstName: String = "",
    @SerialName("first_kana")
    val firstKana: String = "",
    val zip1: String = "",
    val zip2: String = "",
    val prefecture: PrefResponse = PrefResponse(),
    val city: String = "",
    val address: String = "",
    val building: String = "",
    @SerialName("doc_type1")
    val docType1: String = "",
    @SerialName("doc_type2")
    val docType2: String = ""
)
