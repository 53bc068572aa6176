/*
 * Serializable SNS video model: snake_case JSON keys map to camelCase properties, and each absent
 * field decodes to an empty string.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SnsVideoResponse(
    @SerialName("thumbnail_url")
    val thumbnailUrl: String = "",
    val title: String = "",
    @SerialName("sns_type")
    val snsType: String = "",
    @SerialName("content_type")
    val contentType: String = ""
)
