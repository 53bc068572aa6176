package com.dalvorix.skiyaki.bitfanUser.network.contents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One media item of an article: its type code, its URL, a preview image and an embed HTML.
 */
@Serializable
data class MediaResponse(
    @SerialName("media_type") val mediaType: String = "",
    val url: String = "",
    @SerialName("image_url") val imageUrl: String = "",
    val html: String = "",
)
