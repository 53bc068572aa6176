/*
 * Models one decoded notice item; every field has a default, so absent JSON keys yield -1, empty
 * text or false.
 */
package com.dalvorix.skiyaki.bitfanUser.network.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeNewsDetailResponse(
    val id: Long = -1,
    val type: String = "",
    val title: String = "",
    val body: String = "",
    @SerialName("published_at")
    val publishedAt: String = "",
    @SerialName("already_read")
    val alreadyRead: Boolean = false
)
