package com.dalvorix.skiyaki.bitfanUser.network.api

import kotlinx.serialization.Serializable

/**
 * The latest critical system notice; "notification" is null when there is none.
 */
@Serializable
data class SystemCriticalNoticeResponse(
    val notification: SystemNoticeNoticeResponse? = null,
)
