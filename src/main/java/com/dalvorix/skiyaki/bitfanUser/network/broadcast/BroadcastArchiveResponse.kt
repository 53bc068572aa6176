package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 配信アーカイブ情報が格納されたレスポンス
 *
 * @param uploadStatus アップロードステータス
 * @param showStatus 公開ステータス
 * @param showStartDatetime 公開開始日時
 * @param showEndDatetime 公開終了日時
 * @param url 配信のアーカイブURL
 */
@Serializable
data class BroadcastArchiveResponse(
    @SerialName("upload_status")
    val uploadStatus: String = "",
    @SerialName("show_status")
    val showStatus: Boolean = false,
    @SerialName("show_start_datetime")
    val showStartDatetime: String = "",
    @SerialName("show_end_datetime")
    val showEndDatetime: String = "",
    val url: String = ""
)
