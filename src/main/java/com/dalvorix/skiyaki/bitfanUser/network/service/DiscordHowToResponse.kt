/*
 * Holds how-to text fields from JSON; absent strings become empty and an absent value null.
 */
package com.dalvorix.skiyaki.bitfanUser.network.service

import kotlinx.serialization.Serializable

@Serializable
data class DiscordHowToResponse(
    val text: String = "",
    val rule: String = "",
    val value: Double? = null,
    val condition: String = "",
    val caution: String = ""
)
