package com.dalvorix.skiyaki.bitfanUser.network.notice

import kotlinx.serialization.Serializable

@Serializable
data class OwnerSpecialNoticeResponse(
    val notification: NoticeNewsDetailResponse = NoticeNewsDetailResponse()
)
