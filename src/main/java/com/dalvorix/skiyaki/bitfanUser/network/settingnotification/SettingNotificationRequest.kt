/*
 * Serializable body for one boolean setting, where notified is encoded under the JSON key
 * enable_bitfanuser_push.
 */
package com.dalvorix.skiyaki.bitfanUser.network.settingnotification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingNotificationRequest(
    @SerialName("enable_bitfanuser_push")
    val notified: Boolean
)
