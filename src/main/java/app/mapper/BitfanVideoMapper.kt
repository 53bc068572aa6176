/*
 * Maps a video detail response to the app's video model, turning the raw upload and encode status
 * keys into enum values through fromKey.
 */
package app.mapper

import app.video.BitfanVideo
import app.video.EncodeStatus
import app.video.UploadStatus
import com.dalvorix.skiyaki.bitfanUser.network.video.BitfanVideoDetailResponse

fun BitfanVideoDetailResponse.toBitfanVideoDetail(): BitfanVideo =
    BitfanVideo(
        id = id,
        uploadStatus = UploadStatus.fromKey(uploadStatus),
        encodeStatus = EncodeStatus.fromKey(encodeStatus),
        uploadKey = uploadKey
    )
