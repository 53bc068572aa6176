/*
 * Serializable holder for one tip history message body, empty when the key is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.tip

import kotlinx.serialization.Serializable

@Serializable
data class TipHistoryMessageResponse(
    val body: String = "",
)
