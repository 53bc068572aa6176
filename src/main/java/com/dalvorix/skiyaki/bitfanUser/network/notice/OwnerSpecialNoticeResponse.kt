package com.dalvorix.skiyaki.bitfanUser.network.notice

import kotlinx.serialization.Serializable

/**
 * One owner special notice, in the same shape as a news detail.
 */
@Serializable
data class OwnerSpecialNoticeResponse(
    val notification: NoticeNewsDetailResponse = NoticeNewsDetailResponse(),
)
