/*
 * Wraps three notice calls on the user API and maps each response to its notice model. The
 * latest-notice and critical-notice calls send a fixed platform value as the device.
 */
package app.account.api

import app.api.BitfanUserApi
import app.mapper.toNoticeNews
import app.mapper.toOwnerSpecialNoticeLatest
import app.mapper.toSystemCriticalNotice
import notice.NoticeNews
import notice.OwnerSpecialNotice
import notice.SystemCriticalNotice

class OwnerNoticeFetcher(
    private val api: BitfanUserApi
) {

    /**
     * Maps only the notification field.
     */
    suspend fun fetchOwnerSpecialNotice(id: Long): NoticeNews {
        return api.getOwnerSpecialNotice(id).notification.toNoticeNews()
    }

    /**
     * The notice inside is null when there is no latest notice.
     */
    suspend fun fetchOwnerSpecialNoticeLatest(): OwnerSpecialNotice {
        return api.getOwnerSpecialNoticeLatest(DEVICE).toOwnerSpecialNoticeLatest()
    }

    suspend fun fetchSystemCriticalNotice(): SystemCriticalNotice {
        // Unlike the owner notice lookup, this takes no id; only the device value is sent.
        return api.getSystemCriticalNotice(DEVICE).toSystemCriticalNotice()
    }

    private companion object {
        /**
         * Sent as the device argument by both the latest-notice and critical-notice requests.
         */
        const val DEVICE = "android"
    }
}
