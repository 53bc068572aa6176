/*
 * Models a YouTube user reply whose missing items decode as empty.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.Serializable

@Serializable
data class YoutubeUserResponse(
    val items: List<ItemResponse> = emptyList()
)
