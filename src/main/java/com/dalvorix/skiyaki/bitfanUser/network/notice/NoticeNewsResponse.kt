/*
 * Wraps a single notice under the notifications key, defaulting to an empty item.
 */
package com.dalvorix.skiyaki.bitfanUser.network.notice

import kotlinx.serialization.Serializable

@Serializable
class NoticeNewsResponse(
    val notifications: NoticeNewsDetailResponse = NoticeNewsDetailResponse()
)
