package com.dalvorix.skiyaki.bitfanUser.network.api

import kotlinx.serialization.Serializable

@Serializable
data class SystemNoticeNoticeResponse(
    val title: String = "",
    val body: String = ""
)
