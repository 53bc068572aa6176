package app.account.api

import app.api.BitfanUserApi
import app.mapper.NoticeMapper
import app.mapper.NoticeMapper2

class OwnerNoticeFetcher(
    private val api: BitfanUserApi
) {

    /**
     * Uses NoticeMapper2 and maps only the notification field.
     */
    suspend fun fetchOwnerSpecialNotice(id: Long): NoticeNews {
        return NoticeMapper2.toNoticeNews(api.getOwnerSpecialNotice(id).notification)
    }

    /**
     * Returns null when the mapper finds no latest notice.
     */
    suspend fun fetchOwnerSpecialNoticeLatest(): NoticeLatest? {
        return NoticeMapper.toOwnerSpecialNoticeLatest(api.getOwnerSpecialNoticeLatest())
    }

    suspend fun fetchSystemCriticalNotice(): NoticeLatest? {
        return NoticeMapper.toSystemCriticalNotice(api.getSystemCriticalNotice())
    }
}
