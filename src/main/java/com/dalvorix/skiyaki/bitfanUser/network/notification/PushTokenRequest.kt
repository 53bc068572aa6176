/*
 * Pairs a push token with a device label; create always sets device to "android".
 */
package com.dalvorix.skiyaki.bitfanUser.network.notification

import kotlinx.serialization.Serializable

@Serializable
data class PushTokenRequest(
    val token: String,
    val device: String
) {
    companion object {
        fun create(token: String): PushTokenRequest = PushTokenRequest(token = token, device = "android")
    }
}
