package app.settings

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.network.settingnotification.NotificationReportRequest
import com.dalvorix.skiyaki.bitfanUser.network.settingnotification.NotificationTestRequest
import app.api.BitfanUserApi

/**
 * Domain service responsible for sending notification related requests to API
 */
class NotificationRequester(private val api: BitfanUserApi) {

    /**
     * Reports a push notification that was not received, with the results of the device's checks;
     * the application and trouble type values are fixed, and the date is sent in its API string form.
     */
    suspend fun sendNotificationReport(
        appVersionCode: String,
        deviceName: String,
        androidVersion: String,
        token: String,
        bitfanSettingsError: String?,
        deviceSettingsError: String?,
        tokenSettingsError: String?,
        testSettingsError: String?,
        date: AppDate
    ) {
        api.reportTrouble(
            NotificationReportRequest(
                applicationType = "bitfanuser",
                applicationVersion = appVersionCode,
                customersDevice = deviceName,
                customersOs = androidVersion,
                troubleType = "not_received_push",
                deviceToken = token,
                bitfanSettingsError = bitfanSettingsError,
                deviceSettingsError = deviceSettingsError,
                tokenSettingsError = tokenSettingsError,
                testSettingsError = testSettingsError,
                testAt = date.toApiString()
            )
        )
    }

    /**
     * Asks the API to send a test push to the device with the given token.
     */
    suspend fun sendTestNotification(token: String) {
        api.tryPushNotification(NotificationTestRequest(token = token))
    }
}
