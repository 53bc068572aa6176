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
     * Reports a push notification that was not received; the service and type values are fixed,
     * and the date is sent in its API string form.
     */
    suspend fun sendNotificationReport(
        broadcastId: String,
        userId: String,
        channelId: String,
        title: String,
        content: String,
        category: String,
        memo: String,
        contact: String,
        date: AppDate
    ) {
        api.reportTrouble(
            NotificationReportRequest(
                service = "bitfanuser",
                broadcastId = broadcastId,
                userId = userId,
                channelId = channelId,
                type = "not_received_push",
                title = title,
                content = content,
                category = category,
                memo = memo,
                contact = contact,
                receivedDate = date.toApiString()
            )
        )
    }

    /**
     * Asks the API to send a test push to the given user id.
     */
    suspend fun sendTestNotification(userId: String) {
        api.tryPushNotification(NotificationTestRequest(id = userId))
    }
}
