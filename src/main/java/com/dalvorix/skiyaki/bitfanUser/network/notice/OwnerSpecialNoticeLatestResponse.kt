package com.dalvorix.skiyaki.bitfanUser.network.notice

import com.dalvorix.skiyaki.bitfanUser.network.api.SystemNoticeNoticeResponse
import kotlinx.serialization.Serializable

/**
 * The owner's latest special notice; "notification" is null when there is none.
 */
@Serializable
data class OwnerSpecialNoticeLatestResponse(
    val notification: SystemNoticeNoticeResponse? = null,
)
