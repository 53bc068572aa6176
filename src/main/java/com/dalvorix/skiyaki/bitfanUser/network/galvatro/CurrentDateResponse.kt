package com.dalvorix.skiyaki.bitfanUser.network.galvatro

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * The server's current time.
 */
@Serializable
data class CurrentDateResponse(
    val date: @Contextual Date = Date()
)
