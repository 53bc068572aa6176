/*
 * Serializable body carrying one token, sent under the JSON key token.
 */
package com.dalvorix.skiyaki.bitfanUser.network.settingnotification

import kotlinx.serialization.Serializable

@Serializable
data class NotificationTestRequest(
    val token: String
)
