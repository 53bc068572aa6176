/*
 * Carries a link URL with its preview title, description and image URL, serialized under
 * snake_case keys.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every value must be given when built or decoded.
 */
@Serializable
data class GroupChatMessageOgpRequest(
    val url: String,
    @SerialName("og_title")
    val ogTitle: String,
    @SerialName("og_description")
    val ogDescription: String,
    @SerialName("og_image_url")
    val ogImageUrl: String,
)
