package com.dalvorix.skiyaki.bitfanUser.network.api

import kotlinx.serialization.Serializable

/**
 * Title and body of one system notice; missing keys read as empty strings.
 */
@Serializable
data class SystemNoticeNoticeResponse(
    val title: String = "",
    val body: String = "",
    val id: Long = 0L,
)
