/*
 * Holds one pref record decoded from JSON, mapping its snake_case keys to camelCase properties.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON decode to -1 for the ids and to empty strings for the text fields.
 */
@Serializable
data class PrefResponse(

    val id: Int = -1,

    val name: String = "",

    @SerialName("area_id")
    val areaId: Int = -1,

    @SerialName("created_at")
    val createdAt: String = "",

    @SerialName("updated_at")
    val updatedAt: String = ""

)
