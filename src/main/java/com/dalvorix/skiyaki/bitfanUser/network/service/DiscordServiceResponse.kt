/*
 * Decoded with kotlinx.serialization, mapping snake_case JSON keys such as discord_guide_url onto
 * Kotlin properties.
 */
package com.dalvorix.skiyaki.bitfanUser.network.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys decode to empty, false or null rather than
 * failing.
 */
@Serializable
data class DiscordServiceResponse(
    val name: String = "",
    val status: Boolean = false,
    val rate: Double? = null,
    @SerialName("discord_connected")
    val discordConnected: Boolean = false,
    @SerialName("discord_guide_url")
    val url: String = "",
    @SerialName("hash_tags")
    val hashTags: List<HashTagResponse> = listOf(),
    @SerialName("how_to")
    val howTo: DiscordHowToResponse = DiscordHowToResponse(),
)
