/*
 * Serializable request body for reporting a notification problem: it carries app and device
 * identity, the trouble type and device token, and optional error texts plus a test time.
 */
package com.dalvorix.skiyaki.bitfanUser.network.settingnotification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is encoded under the snake_case JSON key named in its SerialName; the six non-null
 * strings must always be supplied, while the four error fields and testAt may be null.
 */
@Serializable
data class NotificationReportRequest(
    @SerialName("application_type")
    val applicationType: String,
    @SerialName("application_version")
    val applicationVersion: String,
    @SerialName("customers_device")
    val customersDevice: String,
    @SerialName("customers_os")
    val customersOs: String,
    @SerialName("trouble_type")
    val troubleType: String,
    @SerialName("device_token")
    val deviceToken: String,
    @SerialName("bitfan_settings_error")
    val bitfanSettingsError: String?,
    @SerialName("device_settings_error")
    val deviceSettingsError: String?,
    @SerialName("token_setting_error")
    val tokenSettingsError: String?,
    @SerialName("test_setting_error")
    val testSettingsError: String?,
    @SerialName("test_at")
    val testAt: String?,
)
