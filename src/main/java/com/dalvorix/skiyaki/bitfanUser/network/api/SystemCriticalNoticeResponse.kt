package com.dalvorix.skiyaki.bitfanUser.network.api

import kotlinx.serialization.Serializable

/**
 * No critical notice at the moment gives a null notification.
 */
@Serializable
data class SystemCriticalNoticeResponse(
    val notification: SystemNoticeNoticeResponse? = null
)
