package com.dalvorix.skiyaki.bitfanUser.network.notice

import com.dalvorix.skiyaki.bitfanUser.network.api.SystemNoticeNoticeResponse
import kotlinx.serialization.Serializable

@Serializable
data class OwnerSpecialNoticeLatestResponse(
    val notification: SystemNoticeNoticeResponse? = null
)
