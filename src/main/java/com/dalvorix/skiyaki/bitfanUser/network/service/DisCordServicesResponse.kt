/*
 * Wraps a Discord service payload under the "actions" JSON key, defaulting when absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.service

import kotlinx.serialization.Serializable

@Serializable
data class DisCordServicesResponse(
    val actions: DiscordServiceResponse = DiscordServiceResponse()
)
