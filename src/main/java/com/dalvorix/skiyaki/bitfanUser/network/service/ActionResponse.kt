/*
 * Models one action payload decoded by kotlinx.serialization, nesting hashtag and how-to
 * responses.
 */
package com.dalvorix.skiyaki.bitfanUser.network.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent JSON keys decode; rate and discordConnected stay null when absent.
 */
@Serializable
data class ActionResponse(
    val rate: Double? = null,
    @SerialName("hash_tags") val hashTags: List<HashTagResponse> = emptyList(),
    @SerialName("how_to") val howTo: HowToResponse = HowToResponse(),
    @SerialName("discord_connected") val discordConnected: Boolean? = null
)
