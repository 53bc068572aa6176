/*
 * Reads notices and system news through one API client and maps each response into notice models.
 * Paged methods return the mapped items paired with the converted Meta. fetchInfoMessage first
 * chooses a type key for the message request.
 */
package app.account.api

import app.api.BitfanUserApi
import app.mapper.toMeta
import app.mapper.toNoticeInfo
import app.mapper.toNoticeInfoMessage
import app.mapper.toNoticeNews
import app.currency.Meta
import notice.NoticeInfo
import notice.NoticeInfoMessage
import notice.NoticeNews
import notice.NoticeType
import notice.NoticeType2

class NoticeRepository(private val api: BitfanUserApi) {

    suspend fun fetchInfoMessage(id: Long, type: NoticeType2): NoticeInfoMessage {
        // Only Message and Birthday produce a key. Every other type, including any not listed,
        // sends null.
        val noticeTypeKey = when (type) {
            NoticeType2.Follow -> null
            NoticeType2.Reply -> null
            NoticeType2.Message -> "DirectMessage"
            NoticeType2.Favorite -> null
            NoticeType2.FavoriteSelfPost -> null
            NoticeType2.Administrative -> null
            NoticeType2.Report -> null
            NoticeType2.Birthday -> "BirthdayMessage"
            else -> null
        }

        return api.getNoticeMessage(id, noticeTypeKey).message
            .toNoticeInfoMessage()
    }

    /**
     * The page is passed through as given, so null leaves paging to the API.
     */
    suspend fun fetchInfos(type: NoticeType, page: Int?): Pair<List<NoticeInfo>, Meta> {
        // The notice type is sent as its key string, together with the page.
        val res = api.getNotificationMessages(type.key, page)
        return Pair(
            res.notices.map { it.toNoticeInfo() },
            res.meta.toMeta()
        )
    }

    suspend fun fetchNews(id: Long): NoticeNews =
        api.getSystemNotice(id).notifications.toNoticeNews()

    suspend fun fetchNewsBatch(page: Int?): Pair<List<NoticeNews>, Meta> {
        // The page is passed as given, and the result is shaped like the output of fetchInfos.
        val res = api.getSystemNotifications(page)
        return Pair(
            res.newss.map { it.toNoticeNews() },
            res.meta.toMeta()
        )
    }

    /**
     * Returns only the unread count field from the response.
     */
    suspend fun fetchUnreadCount(): Int =
        api.getUnreadNoticeCount().unreadCount
}
