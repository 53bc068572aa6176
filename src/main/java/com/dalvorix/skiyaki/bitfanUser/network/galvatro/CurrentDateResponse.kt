package com.dalvorix.skiyaki.bitfanUser.network.galvatro

import kotlinx.serialization.Serializable

/**
 * The server's current time, as the API writes dates ("yyyy-MM-dd HH:mm:ss", Tokyo time).
 */
@Serializable
data class CurrentDateResponse(
    val date: String = ""
)
