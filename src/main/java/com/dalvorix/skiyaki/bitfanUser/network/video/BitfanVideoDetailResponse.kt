/*
 * Maps a video's upload and encode state from snake_case JSON keys, while absent fields decode as
 * -1 or empty.
 */
package com.dalvorix.skiyaki.bitfanUser.network.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BitfanVideoDetailResponse(
    val id: Long = -1,
    @SerialName("upload_status") val uploadStatus: String = "",
    @SerialName("encode_status") val encodeStatus: String = "",
    @SerialName("upload_key") val uploadKey: String = ""
)
