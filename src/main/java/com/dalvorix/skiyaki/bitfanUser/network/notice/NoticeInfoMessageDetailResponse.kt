/*
 * Holds a notice message's title, body, content URL and nested stock object, each falling back to
 * its default when its JSON key is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeInfoMessageDetailResponse(
    val title: String = "",
    val body: String = "",
    @SerialName("content_url")
    val contentUrl: String = "",
    val stock: NoticeInfoMessageStockResponse = NoticeInfoMessageStockResponse(),
)
