package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 配信詳細レスポンス
 */
@Serializable
data class BroadcastDetailResponse(
    val id: Long = 0L,
    val title: String = "",
    val url: String = "",
    val description: String = "",
    @SerialName("original_thumbnail")
    val originalThumbnail: String = "",
    @SerialName("disclosure_scope_code")
    val disclosureScopeCode: String = "",
    val authorized: Boolean = false,
    @SerialName("url_token")
    val urlToken: String = "",
    val type: String = "",
    val status: String = "",
    @SerialName("permitted_platform")
    val permittedPlatform: String = "",
    val orientation: String? = null,
    @SerialName("scheduled_start_datetime")
    val scheduledStartDatetime: String = "",
    @SerialName("actual_start_datetime")
    val actualStartDatetime: String? = null,
    @SerialName("view_count")
    val viewCount: Int = -1,
    @SerialName("comment_count")
    val commentCount: Int = -1,
    @SerialName("heart_count")
    val heartCount: Int = -1,
    val tippable: Boolean = false,
    @SerialName("view_count_displayable")
    val viewCountDisplayable: Boolean = false,
    @SerialName("host_ids")
    val hostIds: List<Long> = emptyList(),
    @SerialName("broadcasting_archive")
    val broadcastArchive: BroadcastArchiveResponse = BroadcastArchiveResponse()
)
